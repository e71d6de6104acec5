/*
 * Builds closures that other reader and detail code passes around: a state reducer, a comment-list
 * update and two click handlers. Each captures its arguments when built and acts only when
 * invoked. commentAdder reads a BookDetailState and pushes a new comment list into the captured
 * BookDetailViewModel.
 */
package com.teltavik.book.reader.main

import android.view.View
import catalog.CatalogItemBinder
import com.teltavik.book.story.detail.BookDetailState
import com.teltavik.book.story.detail.BookDetailViewModel
import com.teltavik.book.story.detail.CommentListLoaded
import com.teltavik.book.story.export.data.BookComment
import com.teltavik.book.story.export.data.Chapter
import com.teltavik.book.story.export.data.ChapterText
import com.evdetro.framework.core.utils.LogUtils

/**
 * Replaces the reader chapter list and the slot two chapters ahead in one copy, so both change
 * together.
 */
internal fun chaptersWithNextNextTextReducer(
    chapters: ArrayList<Chapter>,
    chapterText: ChapterText?
): BookReaderState.() -> BookReaderState = {
    copy(bookReaderChapters = chapters, addNextNextChapterText = chapterText)
}

/**
 * Drops null comments, then sets CommentListLoaded with the new list; existing [a, b] plus c gives
 * [c, a, b].
 */
internal fun commentAdder(
    comment: BookComment,
    bookDetailViewModel: BookDetailViewModel
): (BookDetailState) -> Unit = { state ->
    val commentList = ArrayList<BookComment>()
    commentList.addAll(state.comments.filterNotNull())
    // The new comment goes to the top of the list.
    commentList.add(0, comment)
    bookDetailViewModel.setState(CommentListLoaded(1, commentList))
    LogUtils.d("comment", commentList.toString())
}

/**
 * Ignores the clicked view and passes the captured chapter to the binder's click callback.
 */
internal fun catalogChapterClickListener(catalogItemBinder: CatalogItemBinder, chapter: Chapter): (View) -> Unit = {
    catalogItemBinder.onChapterClick.invoke(chapter)
}

/**
 * [commentAdder] under the name the book detail view model calls it by; replyId names the comment
 * answered, 0 for none.
 */
class CommentAddUpdater(comment: BookComment, viewModel: BookDetailViewModel, replyId: Long) :
    (BookDetailState) -> Unit by commentAdder(comment, viewModel)
