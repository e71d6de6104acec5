package com.teltavik.book.reader.dialog

/**
 * Immutable; toggling a selection means replacing the item with a copy.
 */
data class ReportContentData(
    val name: String,
    val isSelected: Boolean,
) {
    /** Selection toggled in place by the dialog; starts from [isSelected]. */
    var isSelect: Boolean = isSelected

    companion object {
        /** A copy of [data] with the given selection flag. */
        fun withSelected(data: ReportContentData, selected: Boolean) = data.copy(isSelected = selected)
    }
}
