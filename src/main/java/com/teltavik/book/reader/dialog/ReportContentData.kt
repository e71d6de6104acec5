package com.teltavik.book.reader.dialog

/**
 * Immutable; toggling a selection means replacing the item with a copy.
 */
data class ReportContentData(
    val name: String,
    val isSelected: Boolean,
)
