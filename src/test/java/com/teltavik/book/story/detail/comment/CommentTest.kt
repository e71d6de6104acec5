package com.teltavik.book.story.detail.comment

import android.os.Looper
import android.view.View
import java.time.Duration
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.AppTestRunner
import com.teltavik.book.story.R
import com.teltavik.book.story.StoryServerRule
import com.teltavik.book.story.detail.comment.dialog.CommentBookDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class CommentTest {

    @get:Rule
    val server = StoryServerRule()

    @Test
    fun aCommentSentFromTheDialogShowsInTheListAndAnEmptyOneIsRefused() {
        server.login()
        val detail = server.open(ARouter.getInstance().build("/book/detail").withString("extra_book_id", "1003"))
        server.waitFor("the detail's comments heading", detail) { detail.findViewById<View>(R.id.all_comment) != null }
        detail.findViewById<View>(R.id.all_comment).performClick()
        val comments = server.start(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity) as FragmentActivity
        server.waitFor("the book's comments", comments) { server.texts(comments).contains("Slow start, great ending.") }

        comments.findViewById<View>(R.id.bottom_comment_view).performClick()
        server.waitFor("the comment dialog") { dialog(comments) != null }
        val dialog = dialog(comments)!!
        dialog.binding.publishTv.performClick()
        server.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Network error, please try again" }
        assertTrue(dialog.isAdded)

        dialog.binding.edit.setText("A fine dragon story.")
        assertEquals("20/200", dialog.binding.limitTv.text.toString())
        // a moment later, past the button's tap throttle
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        dialog.binding.publishTv.performClick()
        server.waitFor("the new comment in the list", comments) {
            server.texts(comments).contains("A fine dragon story.")
        }
        assertTrue(dialog(comments) == null)
    }

    private fun dialog(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<CommentBookDialog>().firstOrNull()
}
