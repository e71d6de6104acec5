/*
 * A one-shot effect type for the book detail screen; Init is its only case.
 */
package com.teltavik.book.story.detail

import com.teltavik.book.base.BaseEffect

sealed class BookDetailEvent : BaseEffect() {
    object Init : BookDetailEvent()
}
