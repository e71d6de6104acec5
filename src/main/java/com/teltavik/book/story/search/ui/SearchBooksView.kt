/*
 * Inflates view_search_books into this layout and sets up bookRecyclerView with a MultiTypeAdapter
 * that renders HistoryItem entries through SearchHistoryItemAdapter. All setup happens once in
 * init; the adapter is a local, so nothing else in this class can change its data later.
 */
package com.teltavik.book.story.search.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.book.api.HistoryItem
import com.teltavik.book.base.BookListFactory
import com.teltavik.book.base.local.location.LocationProvider
import com.teltavik.book.base.ui.setupRecycler
import com.teltavik.book.base.ui.dialog.InitTask
import com.teltavik.book.story.R
import multitype.MultiTypeAdapter
import search.adapter.SearchHistoryItemAdapter
import td.SearchBooksBinding

class SearchBooksView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {
    val binding: SearchBooksBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_search_books, this)
        binding = SearchBooksBinding.bind(this)

        val adapter = MultiTypeAdapter(null)
        adapter.register(
            HistoryItem::class.java,
            SearchHistoryItemAdapter(
                LocationProvider(5)
            )
        )

        // setupRecycler receives the adapter plus two lambdas, and each lambda builds a new object
        // and invokes it at once, so that work runs whenever setupRecycler calls the lambda, not
        // here.
        binding.bookRecyclerView.setupRecycler(
            adapter, { BookListFactory(
                5
            )() }, { InitTask(4)() }
        )
    }
}
