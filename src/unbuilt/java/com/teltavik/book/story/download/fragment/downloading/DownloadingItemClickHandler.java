/*
 * Handles a click on a downloading list row by ignoring the clicked View and calling the adapter's
 * clickListener with two values. The first is the holder's item, read through getItem() at click
 * time. The second is the DownloadBookItem captured when this handler was constructed, so the two
 * are obtained at different moments.
 */
package com.teltavik.book.story.download.fragment.downloading;

import android.view.View;

import download.DownloadBookItem;

import app.home.list.BindingViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DownloadingItemClickHandler implements Function1 {
    public final DownloadingAdapter adapter;
    public final BindingViewHolder holder;
    public final DownloadBookItem item;

    public DownloadingItemClickHandler(DownloadingAdapter downloadingAdapter, BindingViewHolder bindingViewHolder, DownloadBookItem downloadBookItem) {
        this.adapter = downloadingAdapter;
        this.holder = bindingViewHolder;
        this.item = downloadBookItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object view) {
        View it = (View) view;
        this.adapter.clickListener.invoke(this.holder.getItem(), this.item);
        return Unit.INSTANCE;
    }
}
