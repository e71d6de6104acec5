/*
 * Pairs a book category with a selection flag. The item check defers entirely to the category,
 * while the content check also compares the flag.
 */
package app.remoteconfig

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.teltavik.book.story.export.data.BookCategory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class BookCategorySelect(
    @SerializedName("category")
    val category: BookCategory,
    val isSelected: Boolean
) {
    /** A copy with the given selection flag. */
    fun withSelected(selected: Boolean) = copy(isSelected = selected)

    /**
     * Returns false when only the selection flag differs, so toggling counts as a content change.
     */
    fun areContentsTheSame(newItem: BookCategorySelect): Boolean {
        return newItem.category.areContentsTheSame(category) && this.isSelected == newItem.isSelected
    }

    /**
     * Ignores isSelected, so a toggled copy still matches as the same item.
     */
    fun areItemsTheSame(newItem: BookCategorySelect): Boolean {
        return newItem.category.areItemsTheSame(category)
    }
}
