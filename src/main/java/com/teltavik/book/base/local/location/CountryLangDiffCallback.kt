package com.teltavik.book.base.local.location

import androidx.recyclerview.widget.p_2
import com.teltavik.book.base.local.data.CountryLangEntity

class CountryLangDiffCallback : p_2.e_2<CountryLangEntity>() {
    /**
     * b matches on show alone, and a also requires equal isChoose.
     */
    override fun b(oldItem: CountryLangEntity, newItem: CountryLangEntity) = oldItem.show == newItem.show

    override fun a(oldItem: CountryLangEntity, newItem: CountryLangEntity): Boolean = oldItem.isChoose == newItem.isChoose && oldItem.show == newItem.show

    /**
     * Returns true only when isChoose changed, otherwise null.
     */
    override fun c(oldItem: CountryLangEntity, newItem: CountryLangEntity): Any? = if (oldItem.isChoose != newItem.isChoose) {
        true
    } else null
}
