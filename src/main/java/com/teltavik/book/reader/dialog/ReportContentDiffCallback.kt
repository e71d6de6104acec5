/*
 * Lets DiffUtil match report-content rows by name. It hands the adapter a Bundle with only the new
 * isSelected value, so a change of selection restyles the row without a full rebind.
 */
package com.teltavik.book.reader.dialog

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil

class ReportContentDiffCallback : DiffUtil.ItemCallback<ReportContentData>() {
    override fun areContentsTheSame(oldItem: ReportContentData, newItem: ReportContentData): Boolean {
        return oldItem.name == newItem.name && oldItem.isSelected == newItem.isSelected
    }

    override fun areItemsTheSame(oldItem: ReportContentData, newItem: ReportContentData): Boolean {
        return oldItem.name == newItem.name
    }

    /**
     * The isSelected key is set only when that flag differs. Otherwise the Bundle is empty and the
     * adapter ignores it.
     */
    override fun getChangePayload(oldItem: ReportContentData, newItem: ReportContentData): Any {
        val bundle = Bundle()
        if (oldItem.isSelected != newItem.isSelected) {
            bundle.putBoolean("isSelected", newItem.isSelected)
        }
        return bundle
    }
}
