/*
 * Binds each CountryLangEntity into a row view holder built from ItemLanguagesBinding by
 * createViewHolder. bind sets the choose icon and background from item.isChoose, shows a loading
 * spinner while item.show is empty, and switches the name text to an error style when item.lang is
 * "retry". Clicks go to CountryClickListener on the row and to a throttled OnItemClickListener on
 * the retry text, and each listener receives this adapter.
 */
package com.teltavik.book.base.local.location

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.home.list.BindingViewHolder
import com.teltavik.book.base.R
import com.teltavik.book.base.local.data.CountryLangEntity
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.ViewUtils
import databinding.ItemLanguagesBinding as LoadingBinding
import views.hide
import views.show
import multitype.AdapterDelegate

class LanguageListAdapter(
    val dialog: ChooseLanguagesDialog,
) : AdapterDelegate<CountryLangEntity, BindingViewHolder<LoadingBinding>>() {
    val countryMode = false
    val retryAction: (() -> Unit)? = null

    override fun bind(holder: BindingViewHolder<LoadingBinding>, item: CountryLangEntity) {
        val binding = holder.binding
        if (countryMode) {
            binding.chooseTv.setImageResource(R.mipmap.country_select)
        } else {
            binding.chooseTv.setImageResource(R.mipmap.ic_choose)
        }

        // Holders are reused for other items, so the row listener is set again on every bind, and
        // the new listener captures the current item.
        binding.root.setOnClickListener(null)
        binding.root.setOnClickListener(CountryClickListener(this@LanguageListAdapter, item))

        val icon = binding.chooseTv
        val root = binding.root
        if(item.isChoose) {
            icon.show()
            if (countryMode) {
                root.setBackgroundColor(ContextCompat.getColor(root.context, R.color.color_F5F5F5))
            } else {
                root.setBackgroundColor(ContextCompat.getColor(root.context, R.color.white))
            }
        } else {
            icon.hide()
            root.setBackgroundColor(ContextCompat.getColor(root.context, R.color.white))
        }

        val progressBar = binding.loadingProgressBar
        // An empty show string counts as still loading. For example, show = "" makes the spinner
        // VISIBLE, while "English" sets it to GONE so it takes no layout space.
        progressBar.visibility = if (item.show.isEmpty()) View.VISIBLE else View.GONE

        val nationTv = binding.nationTv
        // The lang value "retry" marks a placeholder row. Its text becomes the location failure
        // message in the error colour, and a tap calls OnItemClickListener with 0.
        val useRetryStyle = item.lang == "retry"
        if (useRetryStyle) {
            nationTv.setTextColor(ContextCompat.getColor(nationTv.context, R.color.color_c80102))
            //主动拉取定位等信息失败
            nationTv.text = AppContext.getString2(com.teltavik.book.strings.R.string.get_location_info_error)
            ViewUtils.setThrottleClickListener(nationTv, OnItemClickListener(this@LanguageListAdapter, 0))
        } else {
            nationTv.text = item.show
            // Other rows remove the text listener and restore black text, which undoes any retry
            // styling left on a reused holder.
            nationTv.setOnClickListener(null)
            nationTv.setTextColor(ContextCompat.getColor(nationTv.context, R.color.black))
        }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<LoadingBinding> {
        return BindingViewHolder(LoadingBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
