package com.teltavik.book.reader.main

import com.teltavik.book.user.export.data.WalletInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import result.ApiResult

private const val MAX_CHECK_WALLET_TIMES = 5

/** The first step of checkCoinAndOpenPayChapter: clears the coin check's three flags. */
internal fun BookReaderState.clearCoinCheck(): BookReaderState =
    copy(isCoinChanged = false, isCheckCoinTimeOut = false, checkCoinError = false)

/**
 * Polls the wallet up to 5 times, one second apart, and opens the chapter once the balance differs
 * from the coin count seen before payment.
 */
fun BookReaderModel.checkCoinAndOpenPayChapter(coin: Int, bookId: String, chapterId: String) {
    viewModelScope.launch(Dispatchers.IO) {
        // Clears all three flags so a previous attempt's result never shows during this one.
        setState { copy(isCoinChanged = false, isCheckCoinTimeOut = false, checkCoinError = false) }
        try {
            var checkCount = 0
            while (checkCount < MAX_CHECK_WALLET_TIMES) {
                val apiResult = getBookHttpService().getCoinWallet()
                when (apiResult) {
                    is ApiResult.Success -> {
                        val wallet: WalletInfo? = apiResult.value.data
                        // A changed balance means the payment has gone through
                        if (wallet != null && wallet.remainCoins != coin) {
                            setState {
                                copy(isCoinChanged = true, isCheckCoinTimeOut = false, checkCoinError = false)
                            }
                            // The stored user's wallet takes the new balance, which the pay step reads.
                            userService.userInfo?.takeUnless { it.isEmpty }?.let { userService.setUserInfo(it.copy(walletInfo = wallet)) }
                            withState(ChapterSelector(chapterId, this@checkCoinAndOpenPayChapter, bookId))
                            return@launch
                        }
                    }

                    else -> {
                        // A failed wallet call marks the pay pending but keeps polling until the
                        // attempts run out.
                        setState { copy(isCoinChanged = false, isCheckCoinTimeOut = false, checkCoinError = true) }
                    }
                }
                delay(1000)
                checkCount++
            }
            // After 5 unchanged or failed checks, about five seconds, the state moves to checking
            // rather than opened.
            setState {
                copy(isCoinChanged = false, isCheckCoinTimeOut = true, checkCoinError = false)
            }
        } catch (e: Exception) {
            // A failed check leaves the pay state as it is
        }
    }
}
