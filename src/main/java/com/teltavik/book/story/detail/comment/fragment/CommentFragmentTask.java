/*
 * Runs one of three actions on the stored target, picked by kind when invoked. Kind 0 opens a
 * CommentFragment's comment dialog, and kind 1 dispatches DeleteBooks to a DownloadedFragment's
 * view model. Both return Unit. The target is cast only inside invoke, so a target whose type does
 * not match its kind throws ClassCastException at call time, not at construction.
 */
package com.teltavik.book.story.detail.comment.fragment;

import com.teltavik.book.story.download.fragment.downloaded.DownloadedFragment;
import com.evdetro.framework.core.mvi.SwingBaseActivity;

import download.DownloadAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import tech.okcredit.layout_inflator.OkLayoutInflater;

public final class CommentFragmentTask implements Function0 {
    public final int kind;
    public final Object target;

    public CommentFragmentTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CommentFragment fragment = (CommentFragment) this.target;
                fragment.showCommentDialog();
                return Unit.INSTANCE;
            case 1:
                DownloadedFragment downloadedFragment = (DownloadedFragment) this.target;
                downloadedFragment.getViewModel().dispatch(DownloadAction.DeleteBooks.INSTANCE);
                return Unit.INSTANCE;
            // Every kind other than 0 and 1 lands here, for example 2 or -1, and returns a new
            // OkLayoutInflater for a SwingBaseActivity instead of Unit.
            default:
                SwingBaseActivity activity = (SwingBaseActivity) this.target;
                int defaultValue = SwingBaseActivity.DEFAULT_VALUE;
                return new OkLayoutInflater(activity);
        }
    }
}
