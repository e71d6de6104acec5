/*
 * Handles every editor action on the search box, including the keyboard's search key, since
 * actionId is never checked. It sends the current text as a Search action, hides the keyboard and
 * records on the fragment whether the keyword was empty.
 */
package com.teltavik.book.story.search.fragment

import android.view.KeyEvent
import android.widget.TextView
import com.evdetro.framework.core.utils.InputUtil
import com.teltavik.book.story.search.SearchAction
import databinding.FragmentSearchBinding

class SearchEditorActionListener(private val fragment: SearchFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val keyword = (fragment.binding as FragmentSearchBinding).topBar.edit.text.toString()
        fragment.viewModel.onAction(SearchAction.Search(keyword))
        val edit = (fragment.binding as FragmentSearchBinding).topBar.edit
        InputUtil.hideSoftInput(edit)
        fragment.keywordEmpty = keyword.isEmpty()
        // Returning true marks the action as consumed, so the keyboard's default handling does not
        // run as well.
        return true
    }
}
