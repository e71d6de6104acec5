/*
 * Dispatches by kind to show a chapter error through the model, open the book synopsis dialog, or
 * replace the chapter text in state.
 */
package com.teltavik.book.reader.main

import com.teltavik.book.reader.main.view.synopsis.SynopsisDialog
import com.teltavik.book.story.export.data.ChapterText
import detailbinding.PageBinding
import views.ViewVisibilityUtils

class SynopsisDialogShower(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                return BookReaderModelGetBookChapters.showChapterError(target as BookReaderModel, p1 as BookReaderState)
            }
            1 -> {
                val state = p1 as BookReaderState
                // With no bookInfo loaded, nothing is shown and null is returned.
                state.bookInfo?.let {
                    val fragment = target as BookReaderFragment
                    val binding = fragment.bindingHolder as PageBinding
                    // The mask is shown before the dialog opens, and SynopsisDismissCallback
                    // receives the fragment for the dismiss path.
                    ViewVisibilityUtils.show(binding.mask)
                    return SynopsisDialog.showDialog(
                        fragment.requireActivity(),
                        it.intro,
                        SynopsisDismissCallback(fragment)
                    )
                }
                return null
            }
            else -> {
                val state = p1 as BookReaderState
                // Only chapterText changes, and every other field is kept.
                return state.copy(
                    chapterText = target as ChapterText
                )
            }
        }
    }
}
