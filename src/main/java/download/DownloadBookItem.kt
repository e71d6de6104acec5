/*
 * Wraps a downloaded book with its selection, edit-mode, progress and status state for list
 * diffing. Identity is decided by book id alone; content equality also needs StoryHelper to judge
 * the stories the same and all four state fields to match; the change payload holds only the
 * fields that differ.
 */
package download

import android.os.Bundle
import app.book.api.StoryHelper
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.ItemDiffCallback

data class DownloadBookItem(
    val telraLio: TelraLio,
    val isSelect: Boolean,
    val isEditMode: Boolean,
    val downloadProgress: Int,
    val status: Int,
) : ItemDiffCallback {
    override fun areContentsTheSame(newItem: ItemDiffCallback): Boolean {
        val other = newItem as? DownloadBookItem ?: return false
        return StoryHelper.isSameStory(telraLio, other.telraLio) && other.isSelect == isSelect && other.isEditMode == isEditMode && other.downloadProgress == downloadProgress && other.status == status
    }

    override fun areItemsTheSame(newItem: ItemDiffCallback): Boolean {
        val other = newItem as? DownloadBookItem ?: return false
        // Only bookId decides identity, so a progress or status change keeps the same row and is
        // reported as a content change instead.
        return other.telraLio.bookId == telraLio.bookId
    }

    override fun getChangePayload(newItem: ItemDiffCallback): Any {
        val bundle = Bundle()
        // If the other item is not a DownloadBookItem, an empty bundle is returned rather than
        // null.
        val other = newItem as? DownloadBookItem ?: return bundle
        if (other.downloadProgress != downloadProgress) {
            // The bundle carries the new item's values under the field names; for example,
            // progress going from 40 to 55 with nothing else changed yields only
            // downloadProgress=55.
            bundle.putInt("downloadProgress", other.downloadProgress)
        }
        if (other.status != status) {
            bundle.putInt("status", other.status)
        }
        if (other.isSelect != isSelect) {
            bundle.putBoolean("isSelect", other.isSelect)
        }
        if (other.isEditMode != isEditMode) {
            bundle.putBoolean("isEditMode", other.isEditMode)
        }
        return bundle
    }
}
