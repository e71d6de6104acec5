/*
 * These steps share two fragment fields, rechargeCheck and loginChapterId. showCoinsEntry sets
 * rechargeCheck before the orders page opens, and resumePaySteps takes each field once, clearing
 * it before use so a later resume does not repeat the step. watchPaySteps collects the view
 * model's state for the view's lifetime, and showCommentOn sets the comment view's visibility for
 * a page index.
 */
package com.teltavik.book.reader.main

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ui.showLottie
import com.airbnb.mvrx.withState
import com.teltavik.ads.admob.getRewardAdIds
import com.teltavik.book.base.dialog.PayWatchAdDialog
import com.teltavik.book.base.local.AppLocalConfig
import com.teltavik.book.login.fragment.LoginFragmentAction
import com.teltavik.book.reader.R
import com.teltavik.book.reader.main.view.ReadCommentView
import com.teltavik.book.strings.R as StringsR
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import loading.LoadingViewUtils
import views.hide
import views.show
import kotlin.jvm.internal.Ref

/**
 * The reader's steps around a locked chapter that the balance can't pay: the watch-ad offer, the
 * coins entry and its wallet check on return, the way back from login, and the book's latest
 * comment on the page after the last chapter.
 */

/**
 * With rewarded-ad units for the user's country, [chapterId] is offered for a reward ad
 * (PayWatchAdDialog, its confirm going through ReaderPayListener to RechargeResultHandler) and
 * this is true; without them it is false.
 */
internal fun BookReaderFragment.offerWatchAd(chapterId: String): Boolean {
    // When the current country has no reward ad units, no dialog is shown and the result is false.
    if (getRewardAdIds(AppLocalConfig.currentCountryLang.country).isEmpty()) return false
    PayWatchAdDialog().also { dialog ->
        dialog.title = getString(StringsR.string.pay_watch_ad_common_title)
        dialog.subTitle = getString(StringsR.string.pay_watch_ad_common_desc)
        // Each dialog gets its own BooleanRef, shared only with its listener.
        dialog.listener = BookReaderFragment.ReaderPayListener(this, Ref.BooleanRef(), chapterId, dialog)
    }.showIn(childFragmentManager)
    return true
}

/**
 * Shows the coins entry over the page for [chapterId]: a tap opens the orders page as
 * ReaderPayAction routes it, and coming back checks the wallet against [coins] (resumePaySteps).
 */
internal fun BookReaderFragment.showCoinsEntry(coins: Int, chapterId: String) {
    binding.titleText.setText(StringsR.string.read_coin_inadequate)
    binding.subtitleText.setText(StringsR.string.read_coin_inadequate_desc)
    binding.contentLayout.show()
    binding.contentLayout.setOnClickListener {
        // Stored before the orders page opens; for example, coins 30 for chapter "c1" becomes the
        // pair (30, "c1") that resumePaySteps reads on return.
        rechargeCheck = coins to chapterId
        ReaderPayAction(0, this).invoke(it)
    }
}

/**
 * On resume: back from the orders page, the wallet is checked (CheckCoinAndOpenPayChapter) under
 * the loading animation; back from login as a logged-in user, the user is fetched (with the wallet),
 * the read data is reset (LoginFragmentAction case 1) and the chapter that sent there opens again.
 */
internal fun BookReaderFragment.resumePaySteps() {
    rechargeCheck?.let { (coins, chapterId) ->
        rechargeCheck = null
        // return@let leaves only this block, so for a logged-out user the login step below still
        // runs, and the stored check is already cleared.
        if (!loginService.isLoggedIn(requireContext())) return@let
        // The animation stays until watchPaySteps sees the balance change, the check time out or
        // the check fail.
        binding.progress.showLottie()
        viewModel.handleAction(ReaderAction.CheckCoinAndOpenPayChapter(coins, bookId, chapterId))
    }
    val chapterId = loginChapterId ?: return
    loginChapterId = null
    if (!loginService.isLoggedIn(requireContext())) return
    viewLifecycleOwner.lifecycleScope.launch {
        // A null fetch leaves the stored user unchanged; the reset and the reopen still follow.
        userService.value.fetchUserInfo()?.let { userService.value.setUserInfo(it) }
        LoginFragmentAction(this@resumePaySteps, 1).invoke()
        // A chapter id missing from the reader list stops here, after the reset, and nothing
        // opens.
        val chapter = withState(viewModel) { s -> s.bookReaderChapters?.find { it.chapterId == chapterId } }
            ?: return@launch
        viewModel.setState { copy(openChapterTextNeedPay = null) }
        // Opens the chapter from its first page (gotoLast false) with the download flag off.
        viewModel.loadChapter(bookId, chapter, false, false)
    }
}

/** The book's latest comment, shown on the page after the last chapter. */
val BookReaderFragment.commentView: ReadCommentView
    get() = binding.root.findViewById(R.id.first_comment_view)

/**
 * Watches the coin check's flags (a changed balance, the check's time-out, a failed check) to end
 * its loading animation; a changed balance or a newly opened chapter closes the coins entry. And
 * the state's latest comment goes to the comment view.
 */
internal fun BookReaderFragment.watchPaySteps() = viewLifecycleOwner.lifecycleScope.launch {
    // The first two watches run in child coroutines because the last collect suspends this
    // coroutine for the view's lifetime, so code after it would not run.
    launch {
        // distinctUntilChanged on the triple reacts only when a flag changes; for example, going
        // from (false, false, false) to (true, false, false) hides both the loading animation and
        // the entry.
        viewModel.stateFlow.map { Triple(it.isCoinChanged, it.isCheckCoinTimeOut, it.checkCoinError) }
            .distinctUntilChanged().collect { (changed, timeOut, error) ->
                if (changed || timeOut || error) LoadingViewUtils.hideLoadingAnimation(binding.progress)
                if (changed) binding.contentLayout.hide()
            }
    }
    launch { viewModel.stateFlow.map { it.openChapterText }.distinctUntilChanged().collect { binding.contentLayout.hide() } }
    // With no comments the value is null, and null is passed to the view too.
    viewModel.stateFlow.map { it.comments.firstOrNull() }.distinctUntilChanged().collect { commentView.comment = it }
}

/** The comment view shows on the trailer page ([index] of the built list), when there is a comment. */
internal fun BookReaderFragment.showCommentOn(index: Int) = withState(viewModel) { state ->
    val chapter = ChapterListUtils.buildChapterList(state.bookReaderChapters ?: return@withState).getOrNull(index)
    // The entry with id "-2" is the trailer page. An index past the end of the list gives null and
    // hides the view, and with no chapter list the visibility is left as it was.
    commentView.isVisible = chapter?.chapterId == "-2" && commentView.comment != null
}
