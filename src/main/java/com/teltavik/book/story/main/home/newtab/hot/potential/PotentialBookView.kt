/*
 * Shows TelraLio books in a horizontally scrolling four-row grid under a header titled with the
 * potential-books string, and renders each item with TelraLioAdapter. Assigning books feeds the
 * MultiTypeAdapter created at construction. The init block inflates view_potential_book into this
 * view and connects the grid to that adapter through the bound views.
 */
package com.teltavik.book.story.main.home.newtab.hot.potential

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.teltavik.book.reader.main.ReaderDefaultLambda
import com.teltavik.book.story.R
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.strings.R as StringsR
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.ViewUtils
import home.adapter.TelraLioAdapter
import multitype.MultiTypeAdapter
import com.teltavik.book.story.databinding.HotBookCardBinding as PotentialBookBinding

class PotentialBookView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: PotentialBookBinding

    companion object {
        const val INITIAL_INDEX = 0
    }

    private val adapter = MultiTypeAdapter(null).apply {
        register(TelraLio::class.java, TelraLioAdapter())
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, so every visible cell rebinds even if only
     * one book changed.
     */
    var books = emptyList<TelraLio>()
        set(value) {
            field = value
            adapter.setList(field)
            adapter.notifyDataSetChanged()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_potential_book, this)
        // Must follow the inflate call, since bind(this) looks up the children that inflate has
        // just attached.
        binding = PotentialBookBinding.bind(this)

        binding.apply {
            recyclerView.apply {
                // With HORIZONTAL orientation the span count of 4 sets the rows, not the columns,
                // so 10 books fill columns of 4, 4 and 2.
                layoutManager = GridLayoutManager(context, 4, GridLayoutManager.HORIZONTAL, false)
                adapter = this@PotentialBookView.adapter
            }
            libraryTopView.apply {
                titleTv.text =
                    AppContext.getString(StringsR.string.home_potential)
                moreCl.apply {
                    ViewUtils.setOnDebouncedClickListener(moreCl, ReaderDefaultLambda(5))
                }
            }
        }
    }

}
