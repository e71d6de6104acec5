/*
 * Shows each report-content option as a selectable text row and sends clicks to the listener given
 * at construction. A full bind sets the text, the selected state, the colour and the click
 * handler. When DiffUtil hands over a Bundle payload, as ReportContentDiffCallback builds one,
 * only the selected state and the colour are redrawn.
 */
package com.teltavik.book.reader.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evdetro.framework.core.utils.setClickListener
import com.evdetro.framework.core.utils.ResUtils as ColorUtils
import databinding.ItemReportContentBinding
import multitype.AdapterDelegate
import app.home.list.BindingViewHolder

/**
 * onItemClick is public because ReportContentAction reads it to forward a click on a
 * ReportContentData from outside this adapter.
 */
class ReportContentAdapter(val onItemClick: OnItemClickListener) :
    AdapterDelegate<ReportContentData, BindingViewHolder<ItemReportContentBinding>>() {

    interface OnItemClickListener {
        fun onItemClick(data: ReportContentData)
    }

    override fun bind(holder: BindingViewHolder<ItemReportContentBinding>, item: ReportContentData) {
        holder.binding.root.text = item.name
        holder.binding.root.isSelected = item.isSelected
        // Selected rows use the theme colour and the rest use color_666666. bindWithPayloads
        // repeats this pairing, so both places must change together.
        if (item.isSelected) {
            holder.binding.root.setTextColor(ColorUtils.getColor(com.teltavik.book.base.R.color.theme))
        } else {
            holder.binding.root.setTextColor(ColorUtils.getColor(com.teltavik.book.base.R.color.color_666666))
        }
        // The handler passes the bound item itself, not a position. The adapter never flips
        // isSelected, so the listener owns any change of selection.
        holder.binding.root.setClickListener {
            onItemClick.onItemClick(item)
        }
    }

    override fun bindWithPayloads(
        holder: BindingViewHolder<ItemReportContentBinding>,
        item: ReportContentData,
        payloads: List<Any>
    ) {
        super.bindWithPayloads(holder, item, payloads)
        // With no payloads, the whole row is rebound through bind.
        if (payloads.isEmpty()) {
            bind(holder, item)
        } else {
            // Only payloads[0] is inspected.
            val payload = payloads[0]
            if (payload is Bundle) {
                val bundle = payloads.get(0) as Bundle
                // A non-Bundle payload, or a Bundle without "isSelected", leaves the row as it
                // was. The text and click handler from the last full bind stay in place.
                if (bundle.containsKey("isSelected")) {
                    val isSelected = bundle.getBoolean("isSelected")
                    holder.binding.root.isSelected = isSelected
                    if (isSelected) {
                        holder.binding.root.setTextColor(ColorUtils.getColor(com.teltavik.book.base.R.color.theme))
                    } else {
                        holder.binding.root.setTextColor(ColorUtils.getColor(com.teltavik.book.base.R.color.color_666666))
                    }
                }
            }
        }
    }

    /**
     * attachToRoot is false, so the RecyclerView attaches the row itself.
     */
    override fun createViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<ItemReportContentBinding> {
        val binding = ItemReportContentBinding.inflate(LayoutInflater.from(context), parent, false)
        return BindingViewHolder(binding)
    }
}
