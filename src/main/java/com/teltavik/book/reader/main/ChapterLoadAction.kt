/*
 * Decides how to load or buy one chapter's text when the reader runs with auto-pay, as a function
 * applied to the current BookReaderState. Nothing happens unless autoPay is true and the state
 * already holds a chapter list. Two special chapter ids are split off first. Every other chapter
 * is looked up in the local chapter-text store: a hit is pushed into the model's state and a miss
 * goes to the server. On the regular path, a paid chapter that cannot be bought automatically is
 * handed to state updaters instead of a request.
 */
package com.teltavik.book.reader.main

import com.teltavik.book.base.OnClickAction
import com.teltavik.book.reader.dialog.ReportDialogAction
import com.teltavik.book.story.export.data.Chapter
import com.evdetro.framework.core.utils.AppContext
import app.book.api.StoryHelper
import app.dratetix.AppStorageHolder
import app.prefs.UserProfileProvider

/**
 * The bookId and coinBalance given here drive only the regular-chapter path; the two special-id
 * paths read the book id from state and the coin count from the current user's wallet instead.
 */
class ChapterLoadAction(
    val autoPay: Boolean,
    val readerModel: BookReaderModel,
    val chapter: Chapter,
    val bookId: String,
    val coinBalance: Int,
    val reloadAfter: Boolean
) : (BookReaderState) -> Unit {

    /**
     * Returns without effect when the state has no chapter list yet; when autoPay is false the
     * whole body is skipped.
     */
    override fun invoke(state: BookReaderState) {
        val chapters = state.bookReaderChapters ?: return
        if (autoPay) {
            // Applied before the id checks, so it runs for every chapter kind, the special ids
            // included.
            readerModel.setState(ReaderViewToggler(chapter, 2))
            // placeholder chapter ids are handled before the regular load
            if (chapter.chapterId == StoryHelper.noneId.toString()) {
                readerModel.setState(ReaderFlagUpdate(reloadAfter))
                val info = readerModel.userService.currentUserInfo()
                // Falls back to 0 when no user or wallet is known, which makes the coin check
                // below fail for any paid chapter.
                val remainCoins = info?.walletInfo?.remainCoins ?: 0
                // This local bookId shadows the constructor value, so the placeholder path keys
                // the cache and server calls on the book in state.
                val bookId = state.bookInfo?.bookId ?: ""
                // The placeholder id is resolved to the first entry of the chapter list; a null
                // first entry ends the work.
                val zkChapter = chapters[0]
                if (zkChapter != null) {
                    val cache = AppStorageHolder.chapterTextDao()
                        .query(bookId, zkChapter.chapterId)
                    if (cache != null) {
                        // A free cached chapter and an unbought paid one both go to
                        // ChapterTextLoaded with the cached text; only a paid and bought one takes
                        // the report-dialog path.
                        if (cache.payCoin > 0) {
                            if (cache.isPayed()) {
                                // The list passed on is a copy in which the entry matching the
                                // cached id takes the cache's hasPayed value; other entries, nulls
                                // included, pass through unchanged.
                                readerModel.setState(ReportDialogAction(1,
                                    chapters.map { old ->
                                        if (old?.chapterId == cache.chapterId) {
                                            old!!.copy(hasPayed = cache.hasPayed)
                                        } else {
                                            old
                                        }
                                    }, cache))
                            } else {
                                readerModel.setState(ChapterTextLoaded(
                                    0,
                                    cache
                                ))
                            }
                        } else {
                            readerModel.setState(ChapterTextLoaded(0, cache))
                        }
                    } else {
                        // results unused; both are queried again below
                        readerModel.loginService.isLoggedIn(AppContext.getApplication())
                        UserProfileProvider().isEnableAutoPay
                        // An uncached paid first chapter is bought only when login, auto-pay and
                        // coins all pass; if any fails nothing is done. Example: remainCoins 5 and
                        // payCoin 8 sends no request.
                        if (zkChapter.payCoin > 0) {
                            if (readerModel.loginService
                                    .isLoggedIn(AppContext.getApplication())
                            ) {
                                if (UserProfileProvider().isEnableAutoPay) {
                                    if (remainCoins >= zkChapter.payCoin) {
                                        readerModel.payChapterTextFromServer(bookId,
                                            zkChapter,
                                            ChapterTextHandler(
                                                readerModel,
                                                0
                                            ),
                                            OnClickAction(2))
                                    }
                                }
                            }
                        } else {
                            // A free uncached first chapter is fetched with no login or coin
                            // checks.
                            readerModel.loadChapterTextFromServer(
                                bookId,
                                zkChapter,
                                ReaderResultHandler(readerModel, 1),
                                ReaderStateSelector(3))
                        }
                    }
                }
            } else if (chapter.chapterId == StoryHelper.invalidId.toString()) {
                // Any Throwable from reading the wallet or from preloadLastChapter is swallowed,
                // so the action still returns normally.
                readerModel.setState(InvalidChapterFlagUpdate(reloadAfter))
                try {
                    val remainCoins =
                        readerModel.userService.currentUserInfo()?.walletInfo?.remainCoins
                            ?: 0
                    readerModel.preloadLastChapter(
                        remainCoins,
                        state.bookInfo?.bookId ?: "",
                        chapters
                    )
                } catch (ignored: Throwable) {
                    // failures are ignored
                }
            } else {
                val cache = AppStorageHolder.chapterTextDao()
                    .query(bookId, chapter.chapterId)
                // The caller's balance gates auto-buy here. Example: coinBalance 10 with payCoin
                // 12 ends in a state update, while 15 triggers a purchase.
                val remainCoins = coinBalance
                if (cache != null) {
                    if (cache.payCoin > 0) {
                        // A bought cached chapter is passed with a chapter list whose matching
                        // entry carries the cache's hasPayed flag.
                        if (cache.isPayed()) {
                            readerModel.setState(
                                ChapterStateUpdater2(
                                    chapters.map { old ->
                                        if (old?.chapterId == cache.chapterId) {
                                            old!!.copy(hasPayed = cache.hasPayed)
                                        } else {
                                            old
                                        }
                                    }, cache, reloadAfter, 0
                                )
                            )
                        } else {
                            // For a cached but unbought chapter, the coin check uses the payCoin
                            // of the chapter passed in, not the cached one.
                            if (!readerModel.loginService
                                    .isLoggedIn(AppContext.getApplication())
                            ) {
                                readerModel.setState(OpenChapterStateUpdater(chapter, 1))
                            } else {
                                if (UserProfileProvider().isEnableAutoPay && remainCoins >= chapter.payCoin) {
                                    readerModel.payChapterTextFromServer(
                                        bookId,
                                        chapter,
                                        RemoteChapterHandler(
                                            readerModel,
                                            bookId,
                                            chapter,
                                            state,
                                            remainCoins,
                                            reloadAfter
                                        ),
                                        ChapterTextResultHandler(readerModel, 0)
                                    )
                                } else {
                                    // Reached when logged in but auto-pay is off or coins are
                                    // short: a state update, no request.
                                    readerModel.setState(ReaderChapterLambda(
                                        chapter,
                                        3
                                    ))
                                }
                            }
                        }
                    } else {
                        // A free cached chapter is applied straight from the cache together with
                        // reloadAfter.
                        readerModel.setState(
                            ChapterTextStateUpdater(
                                cache, reloadAfter
                            )
                        )
                    }
                } else {
                    // On a cache miss a paid chapter is fetched (bought) as on a cache hit: logged in,
                    // auto-pay on and enough coins; otherwise it is marked as needing payment.
                    if (chapter.payCoin > 0) {
                        if (!readerModel.loginService
                                .isLoggedIn(AppContext.getApplication())
                        ) {
                            // A logged-out user gets these two updates in this order; the
                            // auto-pay-off or short-of-coins case below gets only the second.
                            readerModel.setState(ChapterStateUpdater(chapter, 1))
                            readerModel.setState(OpenChapterStateUpdater(chapter, 1))
                        } else if (!UserProfileProvider().isEnableAutoPay || remainCoins < chapter.payCoin) {
                            readerModel.setState(OpenChapterStateUpdater(chapter, 1))
                        } else {
                            readerModel.payChapterTextFromServer(bookId,
                                chapter,
                                ChapterTextLoadedAction(
                                    readerModel,
                                    bookId,
                                    chapter,
                                    state,
                                    remainCoins,
                                    reloadAfter
                                ),
                                ReaderResultHandler(readerModel, 0))
                        }
                    } else {
                        // A free uncached chapter is loaded with no login, auto-pay or coin
                        // checks.
                        readerModel.loadChapterTextFromServer(bookId,
                            chapter,
                            ChapterTextReadyAction(
                                readerModel,
                                bookId,
                                chapter,
                                state,
                                remainCoins,
                                reloadAfter
                            ),
                            ChapterTextLoadedWithMode(readerModel, 1))
                    }
                }
            }
        }
    }
}
