/*
 * Opens chapters and holds the state steps around that: loadChapter stores the page-view flag and
 * hands the state to ChapterLoadAction with the wallet balance, the updater classes are reducers
 * for the cached-open and pay cases, and ReaderDialogAction fills the leave dialog.
 */
package com.teltavik.book.reader.main

import androidx.fragment.app.FragmentActivity
import com.teltavik.book.base.dialog.CommonDialog
import com.teltavik.book.story.export.data.Chapter
import com.teltavik.book.story.export.data.ChapterText
import com.teltavik.book.strings.R

/** The open-chapter routine's name for the pay success step: the bought text opens and its neighbours preload. */
typealias RemoteChapterHandler = ChapterTextLoadedAction

/** The open-chapter routine's name for the pay error step: a failure keeps its server code, any other result is an open error. */
typealias ChapterTextResultHandler = ReaderResultHandler

/**
 * Opens [chapter] of [bookId] through [ChapterLoadAction] against the current state, with the wallet
 * balance of the moment (0 without a user or wallet). [gotoLast] is kept in the state for the page
 * view, which then opens the chapter on its last page; [reloadAfter] is the routine's download flag.
 */
fun BookReaderModel.loadChapter(bookId: String, chapter: Chapter, gotoLast: Boolean, reloadAfter: Boolean) {
    // Queued before withState, which in Mavericks runs after pending state updates, so the action
    // already sees the new gotoLast.
    setState { copy(gotoLast = gotoLast) }
    // Each null link falls back to 0; for example, a user without walletInfo passes 0 coins.
    val coins = userService.currentUserInfo()?.walletInfo?.remainCoins ?: 0
    withState(ChapterLoadAction(true, this, chapter, bookId, coins, reloadAfter))
}

/**
 * Case 0: a cached, already bought chapter opens — the list with its paid flag replaces the reader
 * list, the text becomes the open text and [downloaded] the download flag. Any other case: a chapter
 * is picked while another is open, so the first chapter change is over.
 */
class ChapterStateUpdater2(
    val chapters: List<Chapter>?,
    val chapterText: ChapterText?,
    val downloaded: Boolean,
    val caseId: Int
) : (BookReaderState) -> BookReaderState {
    /**
     * Used only for the non-zero case: the list and text are null and downloaded is false, and
     * that branch reads none of them.
     */
    constructor(caseId: Int) : this(null, null, false, caseId)

    /**
     * Only 0 takes the first branch; 1, 2 or any other id clears isFirstChapterChange.
     */
    override fun invoke(state: BookReaderState): BookReaderState = when (caseId) {
        // A null list or text overwrites the state's values with null.
        0 -> state.copy(bookReaderChapters = chapters, openChapterText = chapterText, chapterDownloaded = downloaded)
        else -> state.copy(isFirstChapterChange = false)
    }
}

/** Chapter list steps of the pay-chapter flow. */
object PayChapterTextFromServer {
    /** The given list (with the bought chapter's paid flag) replaces the reader's chapter list. */
    @Suppress("UNCHECKED_CAST")
    fun replaceChapters(chapters: ArrayList<*>, state: BookReaderState): BookReaderState =
        state.copy(bookReaderChapters = chapters as List<Chapter>)
}

/**
 * Builds the reader's leave dialog for a book not on the shelf: the positive button saves the book
 * to the shelf ([ReaderFragmentAction] case 1) and closes the reader, the negative one only closes
 * it. [kind] is the caller's case (1).
 */
class ReaderDialogAction(val kind: Int, val fragment: BookReaderFragment, val state: BookReaderState) :
    (CommonDialog.Builder) -> Unit {
    override fun invoke(builder: CommonDialog.Builder) {
        // requireActivity throws if the fragment is detached, so the builder must run while it is
        // attached.
        val activity: FragmentActivity = fragment.requireActivity()
        builder.message = activity.getString(R.string.book_add_shelf_tip)
        builder.positiveText = activity.getString(R.string.book_shelf_add_positive_btn)
        builder.negativeText = activity.getString(R.string.common_cancel)
        // The shelf save uses the state captured when this action was built, and only then does
        // the activity finish.
        builder.positiveListener = {
            ReaderFragmentAction(1, fragment).invoke(state)
            activity.finish()
        }
        builder.negativeListener = { activity.finish() }
    }
}
