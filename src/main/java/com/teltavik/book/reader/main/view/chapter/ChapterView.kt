/*
 * Shows the chapter list popup: a RecyclerView of Chapter rows capped at two thirds of the screen
 * height, shown or hidden by togglePopup with an entry animation. updateBackgroundAndData sets the
 * rounded background, the current section and the rows, while setNewData replaces the rows only
 * when the popup is visible. The reversed flag, flipped by reverse, is reapplied to each new list
 * so the displayed order stays consistent.
 */
package com.teltavik.book.reader.main.view.chapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltavik.book.base.drawabletollbox.DrawableBuilder
import com.teltavik.book.base.local.location.BookLocationClickListener
import com.teltavik.book.reader.R
import com.teltavik.book.story.export.data.Chapter
import com.teltavik.book.story.history.HistoryLambda
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import com.evdetro.framework.core.utils.setThrottleClickListener
import detailbinding.ChapterListBinding
import listing.ItemTypeAdapter
import app.section.ChapterSectionAdapter
import views.hide
import views.show

class ChapterView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
  val binding: ChapterListBinding
  val adapter = ItemTypeAdapter(null)
  @JvmField
  var sectionIndex = DEFAULT_VALUE
  var itemClickListener : ((item: Chapter?) -> Unit)? = null
  var onChapterClick : (() -> Unit)? = null

  init {
    LayoutInflater.from(context).inflate(R.layout.view_chapter_popup_window, this)
    binding = ChapterListBinding.bind(this)

    // Example: a 2400 px tall display caps the list at 1600 px.
    binding.readRvSection.maxHeight = DisplayUtils.getDisplayMetrics2(AppContext.getAppContext()).heightPixels * 2 / 3
    adapter.register(
      Chapter::class.java,
      ChapterSectionAdapter(
        getTextColor = HistoryLambda(this, 1),
        click = BookLocationClickListener(this, 13)
      )
    )
    binding.readRvSection.layoutManager = LinearLayoutManager(context)
    binding.readRvSection.adapter = adapter
    // The button only forwards to onChapterClick; nothing happens when no callback is set.
    binding.reverse.setThrottleClickListener {
      onChapterClick?.invoke()
    }
  }

  /** The reader's names for [togglePopup]: true always hides, false toggles. */
  fun setShown(dismiss: Boolean) = togglePopup(dismiss)

  fun close(dismiss: Boolean) = togglePopup(dismiss)

  fun togglePopup(dismiss: Boolean) {
    val view = binding.root
    if (view.visibility == View.VISIBLE || dismiss) {
      view.hide()
    } else {
      view.show()
      // The animation runs only when showing; hiding is immediate.
      val animation = AnimationUtils.loadAnimation(context, R.anim.chapter_popup_anim)
      view.startAnimation(animation)
    }
  }

  fun updateBackgroundAndData(backgroundColor: Int, section: Int, chapters: List<Chapter>) {
    // Top corners are rounded by 18dp and bottom corners are square, filled with backgroundColor.
    binding.chapterMainCl.background = DrawableBuilder().apply {
      properties.shape = GradientDrawable.RECTANGLE
      properties.solidColor = backgroundColor
      properties.topLeftRadius = DisplayUtils.dp2px(AppContext.getAppContext(), 18f)
      properties.topRightRadius = DisplayUtils.dp2px(AppContext.getAppContext(), 18f)
      properties.bottomRightRadius = 0
      properties.bottomLeftRadius = 0
    }.build()

    sectionIndex = section
    adapter.items = chapters.toMutableList()
    // The given list is flipped when reversed is set, so new rows follow the order chosen by
    // reverse.
    if (reversed) adapter.items = adapter.items.reversed()
    adapter.notifyDataSetChanged()
  }

  fun setNewData(chapters: List<Chapter>) {
    val view = binding.root
    // While the popup is hidden the new list is dropped, and the old rows stay until another
    // update.
    if (view.visibility == View.VISIBLE) {
      adapter.items = chapters.toMutableList()
      if (reversed) adapter.items = adapter.items.reversed()
      adapter.notifyDataSetChanged()
    }
  }

  /** The rows run last chapter first: a display order only, the reader's chapter order is kept. */
  var reversed = false

  /** The reverse button: flips the rows' order. */
  fun reverse() {
    reversed = !reversed
    // The current rows are flipped in place rather than reloaded; toggling twice restores the
    // original order.
    adapter.items = adapter.items.reversed()
    adapter.notifyDataSetChanged()
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
