/*
 * One callable whose meaning, and the types of target and value, depend on caseIndex. Case 0
 * reduces a BookReaderState. Every other case handles a click on the comment dialog. It runs
 * checks in a fixed order and stops at the first one that fails, either with a toast or with a
 * redirect to login. Only when all checks pass does it show progress, send a rating feedback event
 * and submit. The private extensions below give the dialog's binding and view model the names used
 * here.
 */
package com.teltavik.book.reader.main

import com.alibaba.android.arouter.launcher.ARouter
import android.view.View
import com.teltavik.book.login.export.LoginService
import com.teltavik.book.story.detail.comment.CommentViewModel
import com.teltavik.book.story.detail.comment.dialog.CommentBookDialog
import com.teltavik.book.story.detail.comment.dialog.CommentSubmitCallback
import com.teltavik.book.story.export.data.Chapter
import com.teltavik.book.story.export.data.ChapterText
import com.teltavik.book.strings.R
import com.teltavik.global.stat.RecommendFeedbackStatEvent
import com.teltavik.global.statistics.CommonEventValue
import com.evdetro.framework.core.utils.ToastUtils
import com.evdetro.framework.core.utils.ViewUtils
import androidx.appcompat.widget.AppCompatEditText
import com.teltavik.book.story.databinding.DialogCommentBookBinding
import com.teltavik.book.story.detail.view.RatingView

// caseIndex 0：更新阅读器章节列表与章节文本；其余：点评弹窗的提交点击（校验登录、评分与内容长度后提交）
@Suppress("UNCHECKED_CAST")
class CommentSubmitAction(private val caseIndex: Int, private val target: Any?, private val value: Any?) : (Any)->Any? {
    override fun invoke(p1: Any): Any? = when (caseIndex) {
        // target becomes the chapter list and value the chapter text after next; a null passes
        // through, while a wrong type throws ClassCastException.
        0 -> (p1 as BookReaderState).copy(bookReaderChapters = target as ArrayList<Chapter>?, addNextNextChapterText = value as ChapterText?)
        else -> {
            // In this case target must be the CommentBookDialog and value the book id; the clicked
            // view itself is not used further.
            val it = p1 as View
            val model = target as CommentBookDialog
            // Login is checked first, so a logged-out user goes to the login route even when the
            // form is empty.
            if (!(model.loginServiceLazy.value as LoginService).isLoggedIn(model.requireContext())) {
                ARouter.getInstance().build("/login/main").navigation()
                Unit
            } else if (model.getBinding().ratingBar.rating == 0.0f) {
                ToastUtils.show(R.string.book_comment_rating_tips)
                Unit
            } else if (model.getBinding().etComment.length() == 0) {
                ToastUtils.show(R.string.book_comment_message)
                Unit
            } else if (model.getBinding().etComment.length() > model.maxLength) {
                ToastUtils.show(R.string.book_comment_message_too_long)
                Unit
            } else {
                ViewUtils.visible(model.getBinding().progress)
                RecommendFeedbackStatEvent(CommonEventValue.Feedback.RATING).apply {
                    // If value is null, itemId is set to null here, while submitComment below gets
                    // an empty string instead.
                    itemId.set(value as String?)
                    recId.set(model.recId)
                    type.set(RecommendFeedbackStatEvent.Type.BOOK)
                    score.set(model.getBinding().ratingBar.rating.toString())
                    send()
                }
                (model.commentViewModelLazy.value as CommentViewModel).submitComment(value as String? ?: "", model.getBinding().etComment.text.toString(), model.getBinding().ratingBar.rating.toInt(), model.recId, CommentSubmitCallback(model))
                Unit
            }
        }
    }
}

/** The login service, looked up on first use. */
private val CommentBookDialog.loginServiceLazy: Lazy<LoginService>
    get() = lazy { LoginOrUserServiceProvider(0).invoke() as LoginService }

/** The dialog's binding. */
private fun CommentBookDialog.getBinding(): DialogCommentBookBinding = binding

/** The star rating view. */
private val DialogCommentBookBinding.ratingBar: RatingView
    get() = ratingView

/** The comment text field. */
private val DialogCommentBookBinding.etComment: AppCompatEditText
    get() = edit

/** The recommendation id of the book being commented on; empty until the book is bound. */
private val CommentBookDialog.recId: String
    get() = commentViewModelLazy.value.book?.recId.orEmpty()

/** Posts the comment; [callback] gets (success, server code). */
private fun CommentViewModel.submitComment(bookId: String, content: String, rating: Int, recId: String, callback: (Boolean, Int) -> Unit) =
    commentBook(bookId, content, rating, recId, callback)
