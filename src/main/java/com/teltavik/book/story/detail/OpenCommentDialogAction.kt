/*
 * Function object that opens the book comment dialog, sending users who are not logged in to the
 * login route instead.
 */
package com.teltavik.book.story.detail

import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.story.detail.comment.dialog.CommentBookDialog
import com.teltavik.book.story.export.data.TelraLio

/**
 * 打开评论弹窗
 */
class OpenCommentDialogAction(
    val fragment: BookInfoFragment,
    val story: TelraLio
) : () -> Unit {
    override fun invoke() {
        // `loginService!!` throws if the service is null.
        if (!fragment.loginService!!.isLoggedIn(fragment.requireContext())) {
            ARouter.getInstance().build("/login/main").navigation()
        } else {
            // Keeps the dialog on the fragment. `bookId!!` throws if it is null.
            // SubmitBookInfoLambda gets the fragment and the book.
            fragment.commentDialog = CommentBookDialog.show(
                fragment.requireActivity(),
                fragment.bookId!!, fragment.recId, SubmitBookInfoLambda(fragment, story)
            )
        }
    }
}
