/*
 * Diffs gender options, using isSameItem for both identity and content.
 */
package ui.diff

import androidx.recyclerview.widget.DiffUtil
import app.remoteconfig.GenderSelectItem

class SimpleDiffCallback :
    DiffUtil.ItemCallback<GenderSelectItem>() {
    override fun areItemsTheSame(
        oldItem: GenderSelectItem,
        newItem: GenderSelectItem
    ): Boolean = oldItem.isSameItem(newItem)

    /**
     * Because this repeats the identity check, a matched item is always treated as unchanged.
     */
    override fun areContentsTheSame(
        oldItem: GenderSelectItem,
        newItem: GenderSelectItem
    ): Boolean = oldItem.isSameItem(newItem)
}
