/*
 * Shows a vertical list of similar books, each drawn by TelraLioDelegate through a
 * MultiTypeAdapter. Assigning books replaces the whole list and redraws every row.
 */
package com.teltavik.book.story.detail.similar

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.story.TelraLioDelegate
import com.teltavik.book.story.R
import com.teltavik.book.story.export.data.TelraLio
import multitype.MultiTypeAdapter

/**
 * Root of layout_similar_book: lists the similar books, one TelraLioDelegate row each, in its
 * similar_recycler_view.
 */
class SimilarBookView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The adapter exists before inflation finishes, so books can be set early. The recycler
     * receives the adapter only in onFinishInflate.
     */
    private val bookAdapter = MultiTypeAdapter(null)

    var books: List<TelraLio> = emptyList()
        set(value) {
            field = value
            bookAdapter.setItems(value)
            bookAdapter.notifyDataSetChanged()
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bookAdapter.register(TelraLio::class.java, TelraLioDelegate())
        // If the layout has no similar_recycler_view, the books are still stored in the adapter
        // but are not shown.
        findViewById<RecyclerView>(R.id.similar_recycler_view)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = bookAdapter
        }
    }
}
