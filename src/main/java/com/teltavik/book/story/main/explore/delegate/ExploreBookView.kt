/*
 * A card view for one book. Each property setter stores its value and pushes it straight into the
 * inflated binding, so the views change only when a property is assigned. Keywords feed a tag
 * adapter laid out by a wrapping flexbox. A click anywhere on the root goes to
 * ExploreBookClickListener, built with this view and 0.
 */
package com.teltavik.book.story.main.explore.delegate

import listing.ItemTypeAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.teltavik.book.base.GlideImageLoader
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.BookTag
import com.evdetro.framework.core.utils.DisplayUtils
import com.evdetro.framework.core.utils.ViewUtils
import databinding.ViewExploreBookBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import app.explore2.CoinRecordAdapterLambda as ExploreBookClickListener
import app.home.like.TagItemAdapter

class ExploreBookView : ConstraintLayout {
    val binding: ViewExploreBookBinding
    private val keywordAdapter: ItemTypeAdapter = ItemTypeAdapter(null)

    /**
     * Setting this updates no view, unlike the properties below.
     */
    var telraLio: TelraLio? = null

    var bookName: String = ""
        set(value) {
            field = value
            binding.bookNameTv.text = value
        }

    var cover: String = ""
        set(value) {
            field = value
            // Each assignment starts a new image load with a 9 dp radius on the top corners only.
            GlideImageLoader.loadRoundedImage(
                value,
                binding.exploreBookAvatar,
                DisplayUtils.dp(9f),
                RoundedCornersTransformation.CornerType.TOP
            )
        }

    /**
     * Initial values skip the setters, so the TextView keeps its layout text until a value is
     * assigned.
     */
    var ratingCount: String = "-"
        set(value) {
            field = value
            binding.ratingTv.text = value
        }

    var intro: String = ""
        set(value) {
            field = value
            binding.introTv.text = value
        }

    var keywords: List<BookTag> = listOf()
        set(value) {
            field = value
            // The whole list is replaced and every item redrawn on each assignment, with no diff.
            keywordAdapter.items = value
            keywordAdapter.notifyDataSetChanged()
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, styleAttr: Int) : super(
        context,
        attrs,
        styleAttr
    ) {
        // Passing this as parent attaches the layout here, and binding must exist before any
        // setter runs.
        binding = ViewExploreBookBinding.inflate(LayoutInflater.from(context), this)

        keywordAdapter.register(BookTag::class.java, TagItemAdapter())
        binding.keywordRecyclerView.adapter = keywordAdapter
        val manager = FlexboxLayoutManager(context)
        manager.flexDirection = FlexDirection.ROW
        // Rows wrap, so tags that overflow the width move onto the next line.
        manager.flexWrap = FlexWrap.WRAP
        binding.keywordRecyclerView.layoutManager = manager
        ViewUtils.setOnClick(binding.root, ExploreBookClickListener(this, 0))
    }

}
