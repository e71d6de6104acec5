/*
 * Opens the birth date picker on the profile screen when a view is clicked, with the current
 * user's birthday already set in it.
 */
package com.teltavik.book.user.me

import android.view.View
import com.teltavik.book.base.local.location.BookLocationClickListener
import com.teltavik.book.user.dialog.SelectBirthDialog

/**
 * 出生日期弹窗打开者
 */
class BirthDialogOpener(
    private val fragment: ProfileFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        SelectBirthDialog().apply {
            location = BookLocationClickListener(fragment, 9)
            // This throws if the repository has no current user info; a null birthday is passed to
            // the dialog as an empty string.
            date = fragment.userRepository.currentUserInfo()!!.birthday ?: ""
        }.showIn(fragment.parentFragmentManager)
    }
}
