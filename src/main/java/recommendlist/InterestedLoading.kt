/*
 * Diff item for the loading or retry row: any two items count as the same item, and contents match
 * only when the new item is also InterestedLoading with an equal isReqTagError.
 */
package recommendlist

import com.teltavik.book.story.export.data.ItemDiffCallback

data class InterestedLoading(
    val isReqTagError: Boolean
) : ItemDiffCallback {
    override fun areItemsTheSame(newItem: ItemDiffCallback): Boolean {
        return true
    }

    override fun areContentsTheSame(newItem: ItemDiffCallback): Boolean {
        return (newItem as? InterestedLoading)?.let {
            this.isReqTagError == it.isReqTagError
        } ?: false
    }

    override fun getChangePayload(newItem: ItemDiffCallback): Any? {
        return null
    }
}
