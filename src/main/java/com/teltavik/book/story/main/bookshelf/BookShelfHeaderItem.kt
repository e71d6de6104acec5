/*
 * Diff item for the one header row of the shelf list; since its contents always compare equal, a
 * diff never marks it changed.
 */
package com.teltavik.book.story.main.bookshelf

import com.teltavik.book.story.export.data.ItemDiffCallback

/**
 * There is only one title row, so it is the same item only as itself, its content never changes, and
 * there is no payload.
 */
data object BookShelfHeaderItem: ItemDiffCallback {

    /**
     * 判断两个Item对象是否代表同一个对象，这里可以通过比较对象的唯一标识来实现
     */
    override fun areItemsTheSame(newItem: ItemDiffCallback): Boolean {
        // Reference equality on the object, so no other item type can match it.
        return newItem === BookShelfHeaderItem
    }

    /**
     * 判断两个Item对象的内容是否完全相同，这里可以通过比较对象的每个属性值来实现
     */
    override fun areContentsTheSame(newItem: ItemDiffCallback): Boolean {
        return true
    }

    override fun getChangePayload(newItem: ItemDiffCallback): Any? {
        return null
    }

}
