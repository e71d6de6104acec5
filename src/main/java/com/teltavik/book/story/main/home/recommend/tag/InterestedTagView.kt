/*
 * Shows a card with two grids: a 4-column grid of tags, which may end in a loading or retry row,
 * and a horizontal 2-row grid of books. The init block inflates and binds the layout, registers
 * item delegates on two adapters, and wires both RecyclerViews. Tag clicks and retry taps go to
 * the nullable tagClick and interestedBooksRetry properties when they happen, so callers may set
 * those at any time. Callers then push content through setData, which builds the tag list and
 * passes books straight to their adapter.
 */
package com.teltavik.book.story.main.home.recommend.tag

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.InterestedTagBinding2
import com.teltavik.book.story.R
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.BookTag
import com.teltavik.book.story.export.data.ItemDiffCallback
import com.evdetro.framework.core.utils.AppContext
import app.home.recommend.BookItemDiffCallback
import app.home.list.MultiTypeListAdapter
import recommendlist.InterestedBookDelegate
import recommendlist.InterestedLoading
import recommendlist.InterestedLoadingDelegate
import recommendlist.TrendingRankDelegate
import views.gone

class InterestedTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = DEFAULT_STATE
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    val binding: InterestedTagBinding2

    /**
     * Holds BookTag and InterestedLoading items; the books grid has its own adapter for TelraLio
     * items.
     */
    private val tagAdapter = MultiTypeListAdapter(BookItemDiffCallback())
    private val bookAdapter = MultiTypeListAdapter(BookItemDiffCallback())

    var tagClick: ((BookTag) -> Unit)? = null

    var interestedBooksRetry: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_trending_rank_card, this)
        // Binding has to follow inflation, because bind(this) looks up the children that inflate
        // just added.
        binding = InterestedTagBinding2.bind(this)

        tagAdapter.register(
            BookTag::class.java, TrendingRankDelegate {
                tagClick?.invoke(it)
            }
        )
        tagAdapter.register(
            InterestedLoading::class.java,
            InterestedLoadingDelegate {
                interestedBooksRetry?.invoke()
            }
        )

        binding.topView.apply {
            titleText.text = AppContext.getString(com.teltavik.book.strings.R.string.home_trending_rank)
            moreLayout.gone()
        }

        binding.tagRecyclerView.apply {
            val manager = GridLayoutManager(context, 4)
            // Tags fill a single column; any other item spans the whole row.
            manager.spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // getOrNull turns a position outside the current list into null, which
                        // gets the full-row span of 4.
                        val data = tagAdapter.currentList.getOrNull(position)
                        return when (data) {
                            is BookTag -> 1
                            else -> 4
                        }
                    }
                }
            adapter = tagAdapter
            layoutManager = manager
        }

        bookAdapter.register(TelraLio::class.java, InterestedBookDelegate())
        binding.interestedBookRecyclerView.apply {
            adapter = bookAdapter
            layoutManager =
                GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, /*reverseLayout =*/ false)
        }
    }

    fun setData(
        tags: List<BookTag>,
        books: List<TelraLio>,
        reqTagError: Boolean
    ) {
        // The list is typed by ItemDiffCallback, so tags and the loading row can share one
        // adapter.
        val list = mutableListOf<ItemDiffCallback>()
        list.addAll(tags)
        // The loading row is added only when some tag is selected and books is empty. For example,
        // 3 tags with one selected and no books give 4 items, and the loading row takes a row of
        // its own.
        tags.find { it.selected }?.let {
            if (books.isEmpty()) {
                list.add(InterestedLoading(reqTagError))
            }
        }
        tagAdapter.submitList(list)

        // tagGroup is hidden whenever books is empty, whatever the tag list holds.
        binding.tagGroup.isGone = books.isEmpty()

        bookAdapter.submitList(books, true)
    }

}
