/*
 * Compares lists of MessageItem for DiffUtil, using equals for both checks.
 */
package app.message

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil

class MessageItemDiffCallback : DiffUtil.ItemCallback<MessageItem>() {
    override fun areItemsTheSame(
        oldItem: MessageItem,
        newItem: MessageItem
    ): Boolean {
        // An edited item counts as a different item, so it is removed and reinserted.
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: MessageItem,
        newItem: MessageItem
    ): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: MessageItem, newItem: MessageItem): Any? {
        val payload = Bundle()

        // Returning null gives no partial payload, so changed rows are rebound in full.
        return null
    }

}
