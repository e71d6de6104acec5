/*
 * Tells DiffUtil when two report reasons have the same contents, which is when their names are
 * equal.
 */
package com.teltavik.book.reader.dialog

import androidx.recyclerview.widget.DiffUtil

class ReportReasonDiffCallback : DiffUtil.ItemCallback<ReportBookData>() {
    override fun areContentsTheSame(oldItem: ReportBookData, newItem: ReportBookData): Boolean =
        newItem.name == oldItem.name

    override fun areItemsTheSame(oldItem: ReportBookData, newItem: ReportBookData): Boolean = true
}
