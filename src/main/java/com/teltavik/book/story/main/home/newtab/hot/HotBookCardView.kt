/*
 * Shows a horizontally scrolling strip of TelraLio books under a header titled with the
 * latest-hot-book string. Assigning books pushes the list into a MultiTypeAdapter that renders
 * each item with BookHotAdapter, and the init block connects that adapter to the inflated
 * RecyclerView.
 */
package com.teltavik.book.story.main.home.newtab.hot

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltavik.book.base.BaseInvokeFunction
import com.teltavik.book.story.R
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.strings.R as StringsR
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.ViewUtils
import app.home.adapter.BookHotAdapter
import multitype.MultiTypeAdapter
import com.teltavik.book.story.databinding.HotBookCardBinding

class HotBookCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: HotBookCardBinding

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Declared above init so it already exists when the init block hands it to the RecyclerView,
     * because Kotlin runs property initializers and init blocks in source order.
     */
    private val adapter = MultiTypeAdapter(null).apply {
        register(TelraLio::class.java, BookHotAdapter())
    }

    /**
     * Each assignment replaces the whole list and redraws every row, so changing one title in a
     * 20-book list rebinds all 20.
     */
    var books = emptyList<TelraLio>()
        set(value) {
            field = value
            adapter.setList(field)
            adapter.notifyDataSetChanged()
        }

    init {
        // Inflating with this as root attaches the layout's children to this view, and bind(this)
        // then looks them up, so these two lines must keep this order.
        LayoutInflater.from(context).inflate(R.layout.view_hot_book_card, this)
        binding = HotBookCardBinding.bind(this)

        binding.apply {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // Qualified because a bare adapter inside recyclerView.apply would mean the
                // RecyclerView's own property.
                adapter = this@HotBookCardView.adapter
            }
            libraryTopView.apply {
                titleText.text =
                    AppContext.getString(StringsR.string.home_latest_hot_book)
                moreLayout.apply {
                    ViewUtils.setOnDebouncedClickListener(moreLayout, BaseInvokeFunction(4))
                }
            }
        }
    }

}
