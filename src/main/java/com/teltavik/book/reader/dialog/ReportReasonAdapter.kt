/*
 * Shows report reasons as single-choice rows, with selectedReason holding the choice. Rows are
 * matched to it by name. Clicking a new name stores it, passes the name to selectChanged and
 * refreshes the whole list. The secondary constructor wraps an OnItemClickListener so that it
 * receives a ReportBookData built from that name.
 */
package com.teltavik.book.reader.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evdetro.framework.core.utils.setClickListener
import com.evdetro.framework.core.utils.ResUtils as ColorUtils
import databinding.ItemReportBookBinding
import multitype.AdapterDelegate
import app.home.list.BindingViewHolder

class ReportReasonAdapter(
    val selectChanged: (String?) -> Unit
) : AdapterDelegate<ReportBookData, BindingViewHolder<ItemReportBookBinding>>() {

    /**
     * This is null until the first click, and nothing here resets it. Any row whose name equals
     * this one is drawn as selected.
     */
    var selectedReason: ReportBookData? = null

    interface OnItemClickListener {
        fun onItemClick(data: ReportBookData)
    }

    /** Reports each newly chosen reason to [listener] as a ReportBookData of that name. */
    constructor(listener: OnItemClickListener) : this({ name -> listener.onItemClick(ReportBookData(name ?: "")) })

    override fun bind(holder: BindingViewHolder<ItemReportBookBinding>, item: ReportBookData) {
        val binding = holder.binding

        binding.root.text = item.name

        // The selected row is drawn with white text, and every other row with color_666666.
        selectedReason?.let {
            if (item.name == it.name) {
                binding.root.setTextColor(ColorUtils.getColor(com.teltavik.book.base.R.color.white))
                binding.root.isSelected = true
            } else {
                binding.root.setTextColor(ColorUtils.getColor(com.teltavik.book.base.R.color.color_666666))
                binding.root.isSelected = false
            }
        } ?: run {
            binding.root.setTextColor(ColorUtils.getColor(com.teltavik.book.base.R.color.color_666666))
            binding.root.isSelected = false
        }

        binding.root.setClickListener {
            if (selectedReason == null) {
                selectedReason = item
                selectChanged.invoke(item.name)
                // The whole list is refreshed because the previously selected row must restyle
                // too, and no payload is sent.
                getAdapter().notifyDataSetChanged()
            } else {
                val select = item
                // A click on the row that is already selected is ignored, so selectChanged fires
                // only when the choice actually changes.
                if (select.name != selectedReason!!.name) {
                    selectedReason = item
                    selectChanged.invoke(item.name)
                    getAdapter().notifyDataSetChanged()
                }
            }
        }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<ItemReportBookBinding> {
        val binding = ItemReportBookBinding.inflate(LayoutInflater.from(context), parent, false)
        return BindingViewHolder(binding)
    }
}
