/*
 * Click handler for a feedback control on an item drawn by BookLeftSmallImageDelegate. On click it
 * forwards the bound book, the holder's adapter position and the HOME_LIST source value to the
 * delegate's listener.
 */
package com.teltavik.book.story.delegate;

import android.view.View;

import com.teltavik.book.story.export.data.TelraLio;
import com.teltavik.global.stat.RecommendFeedbackStatEvent;

import app.home.list.BindingViewHolder;
import app.home.recommend.BookActionListener;

public final class HomeListFeedbackClickListener implements View.OnClickListener {
    public final BookLeftSmallImageDelegate host;

    public final TelraLio book;

    /**
     * The adapter position is taken from this holder when the click happens, not when the listener
     * is built.
     */
    public final BindingViewHolder position;

    public HomeListFeedbackClickListener(BookLeftSmallImageDelegate host, TelraLio book, BindingViewHolder position) {
        this.host = host;
        this.book = book;
        this.position = position;
    }

    /**
     * This cast needs host.listener to be a BookActionListener, or it throws ClassCastException.
     */
    @Override
    public final void onClick(View view) {
        ((BookActionListener) host.listener).onBookAction(book, position.getBindingAdapterPosition(), RecommendFeedbackStatEvent.From.HOME_LIST.getValue());
    }
}
