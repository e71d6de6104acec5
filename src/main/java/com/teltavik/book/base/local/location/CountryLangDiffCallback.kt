/*
 * Tells a RecyclerView list diff how CountryLangEntity rows compare, so that a flip of isChoose
 * alone is marked with a payload.
 */
package com.teltavik.book.base.local.location

import androidx.recyclerview.widget.DiffUtil
import com.teltavik.book.base.local.data.CountryLangEntity

class CountryLangDiffCallback : DiffUtil.ItemCallback<CountryLangEntity>() {
    /**
     * Items match on show alone, and contents also require equal isChoose.
     */
    override fun areItemsTheSame(oldItem: CountryLangEntity, newItem: CountryLangEntity) = oldItem.show == newItem.show

    override fun areContentsTheSame(oldItem: CountryLangEntity, newItem: CountryLangEntity): Boolean = oldItem.isChoose == newItem.isChoose && oldItem.show == newItem.show

    /**
     * A true payload marks a changed isChoose; any other difference returns null.
     */
    override fun getChangePayload(oldItem: CountryLangEntity, newItem: CountryLangEntity): Any? = if (oldItem.isChoose != newItem.isChoose) {
        true
    } else null
}
