/*
 * A book row that shows a cover, a title, an intro, a rating badge and a wrapping list of keyword
 * tags above a divider. Setters push each value to its view, and keywords feed a private
 * MultiTypeAdapter laid out by a flexbox manager. setReadUI and hideLine restyle the row, and a
 * throttled click passes the view to DialogCallback.
 */
package com.teltavik.book.base.ui.book

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.teltavik.book.base.GlideImageLoader
import com.teltavik.book.base.R
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.BookTag
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.dip2px
import com.evdetro.framework.core.utils.dpToPx
import com.evdetro.framework.core.utils.setThrottleClickListener
import app.home.like.TagItemAdapter
import databinding.BookItemBinding
import multitype.MultiTypeAdapter
import com.teltavik.book.base.ui.dialog.DialogCallback

class BookView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: BookItemBinding

    /**
     * Created without items. Init registers the BookTag binder before the adapter is attached to
     * the list.
     */
    private val adapter = MultiTypeAdapter(null)

    /**
     * This is a plain holder: no view changes when it is set.
     */
    var telraLio: TelraLio? = null

    fun setReadUI(wordColor: Int) {
        // Clearing the background drops the pressed-state selector set in init, so only the passed
        // color styles the row.
        setBackgroundResource(0)
        binding.title.setTextColor(wordColor)
        binding.subtitle.setTextColor(wordColor)
        binding.divider.setBackgroundColor(wordColor)
    }

    var hideLine: Boolean = false
        set(value) {
            field = value
            binding.divider.visibility = if (value) View.GONE else View.VISIBLE
        }

    var bookName: String = ""
        set(value) {
            field = value
            binding.title.text = value
        }

    var cover: String = ""
        set(value) {
            field = value
            GlideImageLoader.loadAllRoundedImage(
                4f.dpToPx(),
                binding.cover, value
            )
        }

    var ratingCount: String = "-"
        set(value) {
            field = value
            binding.badge.text = value
        }

    var intro: String = ""
        set(value) {
            field = value
            binding.subtitle.text = value
        }

    var keywords: List<BookTag> = emptyList()
        set(value) {
            field = value
            // Replaces the whole list and redraws every tag, and an empty list leaves the tag area
            // empty.
            adapter.setItems(value)
            adapter.notifyDataSetChanged()
        }

    /**
     * The initializer sets only the backing field, so the 15dp default never reaches infoLayout.
     * The layout's own top margin stays until this property is assigned.
     */
    var marginTopValue: Int = dip2px(AppContext.getAppContext(), 15)
        set(value) {
            field = value
            val layoutParams = binding.infoLayout.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = value
            binding.infoLayout.layoutParams = layoutParams
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_book, this)
        binding = BookItemBinding.bind(this)
        setBackgroundResource(R.drawable.common_selector_common_row)
        adapter.register(BookTag::class.java, TagItemAdapter())
        binding.keywordRecyclerView.adapter = adapter
        // Row direction plus wrapping makes the tags flow along a line and start a new line when
        // the width runs out.
        val layoutManager = FlexboxLayoutManager(context)
// 设置主轴排列方式
        layoutManager.flexDirection = FlexDirection.ROW
// 是否允许换行
        layoutManager.flexWrap = FlexWrap.WRAP
        binding.keywordRecyclerView.layoutManager = layoutManager
        setThrottleClickListener {
            // Passes the clicked view to a DialogCallback built from this view and 10.
            DialogCallback(this, 10)(it)
        }
    }
}
