/*
 * Diff item for one book on the shelf, with its selection and edit-mode flags. A list diff matches
 * rows by bookId, then asks areContentsTheSame, and for changed rows takes getChangePayload: a
 * Bundle holding only the changed keys among isSelect, isEditMode, latestReadChapter and
 * totalChapterCount.
 */
package com.teltavik.book.story.main.bookshelf

import app.book.api.StoryHelper
import android.os.Bundle
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.ItemDiffCallback

/** The selection flag, as the shelf's callbacks name it: [BookShelfItem.isSelect]. */
val BookShelfItem.isSelected get() = isSelect

data class BookShelfItem(
    val telraLio: TelraLio,
    val isSelect: Boolean,
    val isEditMode: Boolean
) : ItemDiffCallback {

    /**
     * Identity is bookId alone, so selection, mode or chapter changes rebind the same row.
     */
    override fun areItemsTheSame(newItem: ItemDiffCallback): Boolean {
        return newItem is BookShelfItem && newItem.telraLio.bookId == telraLio.bookId
    }

    override fun areContentsTheSame(newItem: ItemDiffCallback): Boolean {
        // Both flags count as content, so toggling selection or edit mode alone makes the row
        // differ even when isSameStory holds.
        return newItem is BookShelfItem &&
                StoryHelper.isSameStory(telraLio, newItem.telraLio) &&
                newItem.isSelect == isSelect &&
                newItem.isEditMode == isEditMode
    }

    /**
     * Only changed fields go in the bundle. If newItem is not a BookShelfItem, an empty bundle is
     * returned.
     */
    override fun getChangePayload(newItem: ItemDiffCallback): Any {
        val bundle = Bundle()
        if (newItem !is BookShelfItem) return bundle
        if (newItem.isSelect != isSelect) {
            bundle.putBoolean("isSelect", newItem.isSelect)
        }
        if (newItem.isEditMode != isEditMode) {
            bundle.putBoolean("isEditMode", newItem.isEditMode)
        }

        // A null chapter on one side and a set chapter on the other counts as a change.
        if (newItem.telraLio.latestReadChapter?.chapterIndex != telraLio.latestReadChapter?.chapterIndex) {
            // Example: chapter index 5 followed by no chapter writes latestReadChapter as 0.
            bundle.putInt("latestReadChapter", newItem.telraLio.latestReadChapter?.chapterIndex ?: 0)
        }
        if (newItem.telraLio.totalChapterCount != telraLio.totalChapterCount) {
            bundle.putInt("totalChapterCount", newItem.telraLio.totalChapterCount)
        }
        // The bundle can come back empty when isSameStory fails on a field other than the chapter
        // index and count.
        return bundle
    }

}
