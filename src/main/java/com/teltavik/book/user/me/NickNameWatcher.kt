/*
 * Sends each edit of the nickname field to the profile view model as an UpdateNickName action, so
 * the state follows the text as it is typed.
 */
package com.teltavik.book.user.me

import com.teltavik.book.base.SimpleTextWatcher

/**
 * 昵称监听器
 */
class NickNameWatcher(
    private val fragment: ProfileFragment
) : SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
        fragment.viewModel.handleAction(ProfileAction.UpdateNickName(s.toString()))
    }
}
