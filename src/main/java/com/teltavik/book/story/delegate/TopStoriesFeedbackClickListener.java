/*
 * Click handler for feedback on a top-stories item drawn by BookImageTitleDelegate. Unlike the
 * home-list handlers, it calls onBookAction directly on the delegate's BookHomeListFragment and
 * tags the call with the TOP_STORIES source rather than HOME_LIST.
 */
package com.teltavik.book.story.delegate;

import android.view.View;

import com.teltavik.book.story.export.data.TelraLio;
import com.teltavik.book.story.list.BookHomeListFragment;
import com.teltavik.global.stat.RecommendFeedbackStatEvent;

import app.home.list.BindingViewHolder;

public final class TopStoriesFeedbackClickListener implements View.OnClickListener {
    public final BookImageTitleDelegate host;

    public final TelraLio book;

    /**
     * The holder is kept so the position is read at click time.
     */
    public final BindingViewHolder position;

    public TopStoriesFeedbackClickListener(BookImageTitleDelegate host, TelraLio book, BindingViewHolder position) {
        this.host = host;
        this.book = book;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BookHomeListFragment fragment = host.fragment;
        // The fragment is read from the delegate on each click, not captured when the listener is
        // built.
        fragment.onBookAction(book, position.getBindingAdapterPosition(), RecommendFeedbackStatEvent.From.TOP_STORIES.getValue());
    }
}
