/*
 * Routes a click by the integer type to one of three screens. Type 0 handles the pay-or-watch-ad
 * dialog, type 1 closes a share dialog, and any other value sends a gender choice of 2 to the
 * profile view model. Each branch casts fragment to the class it expects, so the type must match
 * the fragment passed in.
 */
package com.teltavik.book.base.dialog

import android.view.View
import androidx.fragment.app.Fragment
import com.teltavik.ads.admob.RewardAdManager
import com.teltavik.ads.admob.getRewardAdIds
import com.teltavik.book.base.local.AppLocalConfig
import com.teltavik.book.base.share.dialog.BottomShareDialog
import com.teltavik.book.reader.main.BookReaderFragment
import com.teltavik.book.reader.main.CanPassCallback
import com.teltavik.book.user.me.ProfileFragment
import com.teltavik.book.user.me.ProfileAction

class DialogClickListener(
    val fragment: Fragment, val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (fragment as PayWatchAdDialog).let { dialog ->
                    dialog.listener?.run {
                        (this.fragment as BookReaderFragment).run {
                            // The reader menu is unlocked before either of the outcomes below.
                            this.menuLocked = false
                        }
                        // If cancelable.element is true, the dialog simply closes. Otherwise a
                        // reward ad for the current country is shown, and the dialog is handed
                        // to CanPassCallback.
                        if (this.cancelable.element) {
                            dialog.dismiss()
                        } else {
                            RewardAdManager.getInstance().showServerAd(
                                this.fragment.requireActivity(), getRewardAdIds(
                                    AppLocalConfig.currentCountryLang.country
                                ), CanPassCallback(this.fragment, this.callback, dialog)
                            )
                        }
                    }
                }
            }

            1 -> {
                (fragment as BottomShareDialog).dismissDialog()
            }

            else -> {
                (fragment as ProfileFragment).viewModel.dispatch(ProfileAction.ChoiceGender(2))
            }
        }
    }
}
