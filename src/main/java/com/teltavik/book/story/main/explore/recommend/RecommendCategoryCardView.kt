/*
 * A card that shows book categories in one horizontally scrolling row. Assigning categories
 * replaces the adapter's items and redraws all of them.
 */
package com.teltavik.book.story.main.explore.recommend

import listing.ItemTypeAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.story.category.CategoryAdapter
import com.teltavik.book.story.export.data.BookCategory
import databinding.ViewCategoryRecommendExploreBinding

class RecommendCategoryCardView: ConstraintLayout {
    val binding: ViewCategoryRecommendExploreBinding
    private val categoryAdapter: ItemTypeAdapter = ItemTypeAdapter(null)

    /**
     * The default empty list skips this setter, so the adapter stays empty until the first
     * assignment.
     */
    var categories:List<BookCategory> = listOf()
    set(value) {
        field = value
        categoryAdapter.items = value
        categoryAdapter.notifyDataSetChanged()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, styleAttr: Int) : super(
        context,
        attrs,
        styleAttr
    ) {
        binding = ViewCategoryRecommendExploreBinding.inflate(LayoutInflater.from(context), this)
        // Only BookCategory items are registered, and CategoryAdapter renders each one.
        categoryAdapter.register(BookCategory::class.java, CategoryAdapter())
        binding.recyclerView.adapter = categoryAdapter
        // A span count of 1 with horizontal orientation gives a single row that scrolls sideways.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 1, LinearLayoutManager.HORIZONTAL, false)
    }
}
