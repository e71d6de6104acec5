/*
 * Two hooks an implementer supplies: one to prepare, one to release.
 */
package com.teltavik.book.base

interface LoadCallback {

    fun onPrepare()
    fun onRelease()
}
