/*
 * Watches the search box after each edit. When the text becomes empty, it hides the keyboard and
 * sends Search(""). The clear button is shown only while the box holds text.
 */
package com.teltavik.book.story.search.fragment

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import com.evdetro.framework.core.utils.InputUtil
import com.teltavik.book.story.search.SearchAction
import databinding.FragmentSearchBinding

class SearchTextWatcher(private val fragment: SearchFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        fun isEmpty(s: String?): Boolean = s.isNullOrEmpty()
        // If the Editable is null, s.toString() gives "null", so this branch runs only when the
        // box really holds empty text.
        if (isEmpty(s.toString())) {
            InputUtil.hideSoftInput((fragment.binding as FragmentSearchBinding).topBar.edit)
            fragment.viewModel.onAction(SearchAction.Search(""))
        }

        (fragment.binding as FragmentSearchBinding).topBar.clearIv.isVisible = s.toString().isNotEmpty()
    }

}
