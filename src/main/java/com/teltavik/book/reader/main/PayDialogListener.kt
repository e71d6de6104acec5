/*
 * The contract between the chapter payment dialog and the reader.
 */
package com.teltavik.book.reader.main

/**
 * What the chapter payment dialog tells the reader: pay was confirmed (after the dialog closed),
 * or the dialog was cancelled or dismissed.
 */
interface PayDialogListener {
    fun onConfirm()
    fun onDismiss()
}
