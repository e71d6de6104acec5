/*
 * Binds each downloading book row. A full bind sets the cover, name, progress, status and
 * edit-mode selection, while a payload bind updates only the fields present in a Bundle. In edit
 * mode the select icon is shown and the 15 dp start margin is dropped. A row click passes the
 * holder's adapter position and the bound item to the supplied listener.
 */
package com.teltavik.book.story.download.fragment.downloading

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.teltavik.book.base.R
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.onClick as click
import com.evdetro.framework.core.utils.dpToPx
import multitype.AdapterDelegate
import databinding.LayoutDownloadedBinding
import download.DownloadBookItem
import app.home.list.BindingViewHolder

class DownloadingAdapter(
    val clickListener: DownloadingItemClick
) : AdapterDelegate<DownloadBookItem, BindingViewHolder<LayoutDownloadedBinding>>() {

    override fun bindWithPayloads(
        holder: BindingViewHolder<LayoutDownloadedBinding>,
        item: DownloadBookItem,
        payloads: List<Any>
    ) {
        super.bindWithPayloads(holder, item, payloads)
        // With no payloads the row is fully rebound; otherwise only the first payload is read, and
        // a payload that is not a Bundle changes nothing.
        if (payloads.isEmpty()) {
            bind(holder, item)
            return
        }
        (payloads[0] as? Bundle)?.let { bundle ->
            val viewBinding = holder.binding
            // Each key is checked on its own, so a payload that carries only some changed fields
            // leaves the other views as they are.
            if (bundle.containsKey("downloadProgress")) {
                viewBinding.downloadView.setDownloadProgress(bundle.getInt("downloadProgress"))
            }
            if (bundle.containsKey("isEditMode")) {
                val isEditMode = bundle.getBoolean("isEditMode")
                viewBinding.selectIv.isVisible = isEditMode
                // This uses the same margin rule as bind, so partial and full binds give the same
                // layout.
                viewBinding.downloadView.setBookViewMarginStart(
                    if (isEditMode) 0
                    else AppContext.getContext().dpToPx(15)
                )
            }
            if (bundle.containsKey("isSelect")) {
                viewBinding.selectIv.setImageResource(
                    if (bundle.getBoolean("isSelect")) R.drawable.ic_select
                    else R.drawable.ic_unselect
                )
            }
            if (bundle.containsKey("status")) {
                viewBinding.downloadView.setStatus(bundle.getInt("status"))
            }
        }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<LayoutDownloadedBinding> {
        return BindingViewHolder(LayoutDownloadedBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun bind(holder: BindingViewHolder<LayoutDownloadedBinding>, item: DownloadBookItem) {
        holder.binding.downloadView.run {
            setTelraLio(item.telraLio)
            setBookName(item.telraLio.name)
            setCover(item.telraLio.imageUrl ?: "")
            setDownloadProgress(item.downloadProgress)
            setStatus(item.status)
        }
        holder.binding.run {
            selectIv.isVisible = item.isEditMode
            downloadView.setBookViewMarginStart(
                if (item.isEditMode) 0
                else AppContext.getContext().dpToPx(15)
            )
            selectIv.setImageResource(
                if (item.isSelect) R.drawable.ic_select
                else R.drawable.ic_unselect
            )
            // The position is read when the click happens rather than at bind time, so it can be
            // negative for a detached row; the click handler returns early in that case.
            root.click {
                clickListener.invoke(holder.adapterPosition, item)
            }
        }
    }
}
