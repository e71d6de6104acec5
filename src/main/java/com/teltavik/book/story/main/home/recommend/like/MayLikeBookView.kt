/*
 * Renders one book row with a cover, name, intro, rating and a wrapping list of keyword tags. Its
 * bottom-right area switches between an add-to-library button and a view-now button. The
 * constructor finds every required child, builds the binding, attaches a tag adapter on a flexbox
 * layout and installs click handlers on the row and on the add button. Each property setter writes
 * straight to its view, and setCollected chooses which bottom-right button shows.
 */
package com.teltavik.book.story.main.home.recommend.like

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import handler.HttpRouteCallback
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.teltavik.book.base.GlideImageLoader
import com.teltavik.book.base.share.book.BookEventHandlerAlt
import com.teltavik.book.story.R
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.BookTag
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import com.evdetro.framework.core.utils.ViewUtils
import app.binding.MayLikeBookBinding
import androidx.viewbinding.ViewBindings
import listing.ItemTypeAdapter
import app.home.like.TagItemAdapter
import views.ViewVisibilityUtils

class MayLikeBookView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    val binding: MayLikeBookBinding
    private val adapter: ItemTypeAdapter

    init {
        inflate(context, R.layout.view_maylike_book, this)
        val addLibLayoutId = R.id.add_lib_cl
        val coverImageViewId = R.id.book_cover_iv
        val bookNamesId = R.id.book_name_tv
        val bottomViewId = R.id.bottom_line
        val imageId = R.id.ic_lib_iv
        val introTvId = R.id.intro_tv
        val recyclerViewId = R.id.keyword_recycler_view
        val mainLayoutId = R.id.main_cl
        val ratingTvId = R.id.rating_tv
        val rightBottomLayoutId = R.id.right_bottom_cl
        val arrowImageId = R.id.view_arrow_iv
        val viewNowLayoutId = R.id.view_now_cl
        // 视图按布局顺序逐个查找，缺失时抛出异常
        val addLibCl = ViewBindings.findChildViewById<ConstraintLayout>(this, addLibLayoutId) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(addLibLayoutId)}")
        val bookCoverIv = ViewBindings.findChildViewById<AppCompatImageView>(this, coverImageViewId) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(coverImageViewId)}")
        val bookNameTv = ViewBindings.findChildViewById<AppCompatTextView>(this, bookNamesId) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(bookNamesId)}")
        val bottomLine = ViewBindings.findChildViewById<View>(this, bottomViewId) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(bottomViewId)}")
        ViewBindings.findChildViewById<AppCompatImageView>(this, imageId) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(imageId)}")
        val introTv = ViewBindings.findChildViewById<AppCompatTextView>(this, introTvId) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(introTvId)}")
        val keywordRecyclerView = ViewBindings.findChildViewById<RecyclerView>(this, recyclerViewId) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(recyclerViewId)}")
        val mainCl = ViewBindings.findChildViewById<ConstraintLayout>(this, mainLayoutId) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(mainLayoutId)}")
        val ratingTv = ViewBindings.findChildViewById<AppCompatTextView>(this, ratingTvId) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(ratingTvId)}")
        val rightBottomCl = ViewBindings.findChildViewById<ConstraintLayout>(this, rightBottomLayoutId) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(rightBottomLayoutId)}")
        ViewBindings.findChildViewById<AppCompatImageView>(this, arrowImageId) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(arrowImageId)}")
        val viewNowCl = ViewBindings.findChildViewById<ConstraintLayout>(this, viewNowLayoutId) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(viewNowLayoutId)}")
        // The binding receives this view plus ten of the twelve children looked up above.
        // ic_lib_iv and view_arrow_iv are only checked for presence and are not kept.
        binding = MayLikeBookBinding(
            this,
            addLibCl,
            bookCoverIv,
            bookNameTv,
            bottomLine,
            introTv,
            keywordRecyclerView,
            mainCl,
            ratingTv,
            rightBottomCl,
            viewNowCl
        )
        adapter = ItemTypeAdapter(null)
        setBackgroundResource(com.teltavik.book.base.R.drawable.common_selector_common_row)
        adapter.register(BookTag::class.java, TagItemAdapter())
        binding.keywordRecyclerView.adapter = adapter
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        // Row direction with wrapping lays tags out left to right and starts a new line when a tag
        // no longer fits. The tag area therefore grows taller as tags are added or get longer.
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        binding.keywordRecyclerView.layoutManager = flexboxLayoutManager
        // The whole row gets BookEventHandlerAlt, built with this view and 6. The add area gets
        // its own listener below, and Android delivers taps on that area to it rather than to the
        // row.
        ViewUtils.setClickListener(this, BookEventHandlerAlt(this, 6))
        // Each tap creates a new HttpRouteCallback with this view and 9, then invokes it with the
        // tapped view.
        ViewUtils.setClickListener(binding.addLibCl) { HttpRouteCallback(this, 9).invoke(it) }
    }

    var showLibBtn: Boolean = false
        set(value) {
            field = value
            // True shows the bottom-right area. False sets it to GONE, so it takes no space in the
            // layout.
            binding.rightBottomCl.visibility = if (value) View.VISIBLE else View.GONE

        }

    /**
     * These two are plain stored properties, and assigning telraLio or addLibClick changes no view
     * here.
     */
    var telraLio: TelraLio? = null

    var addLibClick: ((telraLio: TelraLio) -> Unit)? = null

    var hideLine: Boolean = false
        set(value) {
            field = value
            // The flag is inverted: true sets the divider to GONE and false makes it VISIBLE.
            binding.bottomLine.visibility = if (value) View.GONE else View.VISIBLE
        }
    var bookName: String = ""
        set(value) {
            field = value
            binding.bookNameTv.setText(value)
        }
    var cover: String = ""
        set(value) {
            field = value
            // Each assignment loads the string into the cover view with all corners rounded by 4
            // dp, converted to pixels.
            GlideImageLoader.loadAllRoundedImage(DisplayUtils.dp2px(4.0f), binding.bookCoverIv, value)
        }
    var intro: String = ""
        set(value) {
            field = value
            binding.introTv.setText(value)
        }

    /**
     * The "-" default is written to the backing field only, so ratingTv shows it only after
     * ratingCount is assigned.
     */
    var ratingCount: String = "-"
        set(value) {
            field = value
            binding.ratingTv.setText(value)
        }


    var keywords: List<BookTag> = listOf()
        set(value) {
            field = value
            adapter.setItems(value)
            adapter.notifyChanged()
        }

    /**
     * The default is 15 dp in pixels, taken from the application context. The initializer skips
     * the setter, so mainCl keeps its laid-out top margin until a value is assigned.
     */
    var marginTopValue: Int = DisplayUtils.dip2px(AppContext.getContext(), 15)
        set(value) {
            field = value
            // The cast requires mainCl's layout params to be MarginLayoutParams, otherwise it
            // throws ClassCastException. Assigning the params back makes the view request a new
            // layout with the changed margin.
            val layoutParams = binding.mainCl.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = value
            binding.mainCl.layoutParams = layoutParams
        }

    /**
     * After each call exactly one of the two buttons is visible: collected shows view-now and
     * hides add-to-library, and not collected does the reverse.
     */
    fun setCollected(collected: Boolean) {
        if (collected) {
            ViewVisibilityUtils.gone(binding.addLibCl)
            ViewVisibilityUtils.visible(binding.viewNowCl)
        } else {
            ViewVisibilityUtils.visible(binding.addLibCl)
            ViewVisibilityUtils.gone(binding.viewNowCl)
        }
    }
}
