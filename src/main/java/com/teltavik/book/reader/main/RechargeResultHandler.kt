/*
 * Handles the count returned by the pay-or-watch-ad dialog for a reader fragment. A positive count
 * shows the loading UI and asks the view model to check coins and open the paid chapter, passing
 * the user's remaining coins. Zero or a negative count shows an error toast. The dialog is closed
 * in every case.
 */
package com.teltavik.book.reader.main

import com.teltavik.book.base.dialog.PayWatchAdDialog
import com.teltavik.book.strings.R
import com.teltavik.book.user.export.UserService
import app.ui.showLottie
import toast.GlobalToast
import views.hide
import kotlin.Unit

class RechargeResultHandler(private val fragment: BookReaderFragment,
    private val rechargeSource: String,
    private val dialog: PayWatchAdDialog
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when {
            (p1 as Int) > 0 -> {
                //打开章节
                fragment.binding!!.progress.showLottie()
                fragment.binding!!.retry.hide()
                fragment.binding!!.emptyErrorView.hide()

                val userInfo = (fragment.userService.value as UserService).userInfo
                // A missing user, wallet or coin value is sent as 0 coins.
                val coins = userInfo?.walletInfo?.remainCoins ?: 0
                fragment.viewModel.handleAction(ReaderAction.CheckCoinAndOpenPayChapter(coins, fragment.bookId, rechargeSource))
            }
            else -> {
                GlobalToast.show(1000, fragment.getString(R.string.pay_watch_ad_error))
            }
        }
        dialog.close()
        return Unit
    }
}
