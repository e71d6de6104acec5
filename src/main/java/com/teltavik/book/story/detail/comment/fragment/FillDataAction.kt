/*
 * Holds a fragment and a kind code and acts on them when invoked. The kind fixes the fragment's
 * required type: 0 needs a CommentFragment, 1 a BookNewFragment, and any other value a
 * SwingAsyncBaseFragment.
 */
package com.teltavik.book.story.detail.comment.fragment

import androidx.fragment.app.Fragment
import app.binding.CommonListBinding
import com.teltavik.book.story.databinding.FragmentCommentBinding
import com.teltavik.book.story.main.home.newtab.BookNewFragment
import com.evdetro.framework.core.mvi.SwingAsyncBaseFragment
import tech.okcredit.layout_inflator.OkLayoutInflater

/**
 * 按 kind 分派：0、1 标记列表已填充数据，其余创建 OkLayoutInflater
 */
class FillDataAction(val fragment: Fragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // binding!! throws if the fragment has no view, so this must run while the view
                // exists.
                val binding = (fragment as CommentFragment).binding!! as FragmentCommentBinding
                binding.commonRecyclerView.hasFillData = true
                return Unit
            }
            1 -> {
                val binding = (fragment as BookNewFragment).binding!! as CommonListBinding
                binding.rootView.hasFillData = true
                return Unit
            }
            else -> {
                val fd = fragment as SwingAsyncBaseFragment<*, *>
                // Only this branch returns a usable value; kinds 0 and 1 return Unit, so callers
                // must cast the result.
                return OkLayoutInflater(fd.activity)
            }
        }
    }
}
