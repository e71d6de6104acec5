/*
 * Turns the result of sending a comment into the comment dialog's visible response. All view work
 * is posted to the main thread, because the result may arrive on another thread.
 */
package com.teltavik.book.story.detail.comment.dialog

import app.ui.hideLottie
import com.evdetro.framework.core.coroutine.ThreadUtil
import com.evdetro.framework.core.utils.InputUtil
import com.evdetro.framework.core.utils.toast

/**
 * The comment request's answer (success, server code) for [dialog], handled on the main thread as
 * the dialog's own publish does: the progress hides; a success closes the keyboard, runs onSubmit and
 * closes the dialog, a failure shows its toast (6001 its own message, any other a network error).
 */
class CommentSubmitCallback(val dialog: CommentBookDialog) : (Boolean, Int) -> Unit {
    override fun invoke(succeed: Boolean, errCode: Int) = ThreadUtil.runOnMainThread {
        // The progress animation is hidden on every outcome, so after a failed send the dialog
        // stays open and ready for another try.
        dialog.binding.progress.hideLottie()
        if (succeed) {
            dialog.toast(com.teltavik.book.strings.R.string.book_comment_success)
            InputUtil.hideSoftInput(dialog.binding.edit)
            dialog.onSubmit?.invoke()
            dialog.dismissDialog()
        } else if (errCode == 6001) {
            dialog.toast(com.teltavik.book.strings.R.string.comment_constraints)
        } else {
            dialog.toast(com.teltavik.book.strings.R.string.network_error)
        }
    }
}
