/*
 * Runs one of several unrelated callbacks chosen by kind, casting target to the type that callback
 * needs, so a target of the wrong type throws ClassCastException. Each call returns that
 * callback's own result, from a new LoginManager to Unit, so callers get Any?.
 */
package com.teltavik.book.login

import android.widget.Toast
import androidx.core.view.isVisible
import app.login.LoginManager
import com.airbnb.mvrx.withState
import com.teltavik.book.base.share.book.BookEventHandler
import com.teltavik.book.reader.main.BookReaderFragment
import com.teltavik.book.setting.deleteaccount.DeleteAccountActivity
import app.binding.CategoryBinding
import com.teltavik.book.story.category.fragment.BookCategoryFragment
import com.teltavik.book.story.detail.comment.CommentAction as CommentEvent
import com.teltavik.book.story.detail.comment.fragment.CommentFragment
import com.teltavik.book.story.search.fragment.SearchFragment
import com.teltavik.book.user.order.OrderAction as OrderEvent
import com.teltavik.book.user.order.fragment.OrderListFragment

class LoginCallbackLambda(
    private val target: Any,
    private val kind: Int,
) : () -> Any? {
    /**
     * Kinds 0 to 5 are matched one by one; any other value, negative ones included, falls to the
     * order list refresh.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> LoginManager((target as LoginViewModel).authCallback)
        1 -> {
            val f = target as BookReaderFragment

            // Back: returns whether the bottom bar is showing, and then closes the read menu.
            val hasError = f.binding!!.errorInclude.root.isVisible
            // Only when that view is visible is showReadMenu(false) called; the visibility read
            // just before is what the branch returns.
            if (f.binding!!.errorInclude.root.isVisible) {
                f.showReadMenu(false)
            }
            hasError
        }
        2 -> Toast.makeText(target as DeleteAccountActivity, "取消注销", Toast.LENGTH_SHORT).show()

        3 -> {
            val binding = (target as BookCategoryFragment).binding!! as CategoryBinding
            binding.commonRecyclerView.setHasFillData(true)
        }

        4 -> {
            val fragment = target as CommentFragment
            fragment.viewModel.dispatch(CommentEvent.RefreshComment)
        }

        5 -> {
            val f: SearchFragment = target as SearchFragment
            withState(f.viewModel, BookEventHandler(f, 8))
            // The explicit Unit makes this branch's result Unit instead of whatever withState
            // returns.
            Unit
        }

        else -> {
            val f: OrderListFragment = target as OrderListFragment
            f.viewModel.dispatch(OrderEvent.RefreshAction)
        }
    }
}
