/*
 * Diffs category selections by delegating identity and content checks to the items themselves. For
 * a changed item it returns a Bundle payload.
 */
package ui.diff

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import app.remoteconfig.BookCategorySelect

class SelectionPayloadDiffCallback : DiffUtil.ItemCallback<BookCategorySelect>() {
    override fun areItemsTheSame(oldItem: BookCategorySelect, newItem: BookCategorySelect): Boolean {
        return oldItem.areItemsTheSame(newItem)
    }

    override fun areContentsTheSame(oldItem: BookCategorySelect, newItem: BookCategorySelect): Boolean {
        return oldItem.areContentsTheSame(newItem)
    }

    override fun getChangePayload(oldItem: BookCategorySelect, newItem: BookCategorySelect): Any? {
        val bundle = Bundle()
        // 比较 selected 状态
        if (newItem.isSelected != oldItem.isSelected) {
            bundle.putBoolean("isSelected", newItem.isSelected)
        }
        // The Bundle is returned even when empty, so the change is always given a payload.
        return bundle  // 返回 Bundle 表示部分变化
    }
}
