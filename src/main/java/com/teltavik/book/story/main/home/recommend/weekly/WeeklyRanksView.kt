/*
 * Shows a weekly rank card with books in a horizontal grid of 4 rows, using one MultiTypeAdapter.
 * Assigning books replaces the adapter's list and redraws the whole grid.
 */
package com.teltavik.book.story.main.home.recommend.weekly

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutWeeklyRankBinding as WeeklyRanksBinding
import com.teltavik.book.story.R
import com.teltavik.book.story.export.data.TelraLio
import com.evdetro.framework.core.utils.AppContext
import multitype.MultiTypeAdapter
import app.rank.BookRankAdapter
import views.gone as updateVisibility

class WeeklyRanksView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: WeeklyRanksBinding
    private val adapter = MultiTypeAdapter()

    var books: List<TelraLio> = emptyList()
        set(value) {
            // There is no diffing here: every assignment, even of an equal list, rebinds all
            // visible items.
            field = value
            adapter.setList(value)
            adapter.notifyDataSetChanged()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_weekly_ranks, this)
        binding = WeeklyRanksBinding.bind(this)

        adapter.register(TelraLio::class.java, BookRankAdapter())
        binding.weeklyRecyclerView.apply {
            // The qualified this is needed because inside apply, a plain adapter would mean the
            // RecyclerView's own adapter property.
            adapter = this@WeeklyRanksView.adapter
            layoutManager = GridLayoutManager(context, 4, RecyclerView.HORIZONTAL, /*reverseLayout =*/ false)
        }

        binding.libraryTopView.apply {
            titleText.text = AppContext.getString(com.teltavik.book.strings.R.string.home_weekly_ranks)
            // updateVisibility is the import alias of views.gone, the same call the tag card makes
            // on its moreLayout.
            moreCl.updateVisibility()
        }
    }
}
