/*
 * Unboxes a Boolean and an Integer on the calling thread, then posts a CommentResultTask carrying
 * the dialog and both values to the main thread through ThreadUtil.runOnMainThread. Null arguments
 * throw here, before anything is posted.
 */
package com.teltavik.book.story.detail.comment.dialog;

import com.evdetro.framework.core.coroutine.ThreadUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CommentBookDialogCallback implements Function2 {
    public final CommentBookDialog dialog;

    public CommentBookDialogCallback(CommentBookDialog commentBookDialog) {
        this.dialog = commentBookDialog;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object flag, Object code) {
        final boolean booleanValue = ((Boolean) flag).booleanValue();
        final int intValue = ((Integer) code).intValue();
        CommentBookDialog.Companion companion = CommentBookDialog.companion;
        ThreadUtil.runOnMainThread(new CommentResultTask(this.dialog, booleanValue, intValue));
        return Unit.INSTANCE;
    }
}
