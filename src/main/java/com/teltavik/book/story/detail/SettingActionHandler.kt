package com.teltavik.book.story.detail

import androidx.fragment.app.FragmentActivity
import com.angcyo.tablayout.DslGradientDrawable
import com.teltavik.ads.admob.BannerAdManager
import com.teltavik.book.reader.main.ReadTheme
import com.teltavik.book.reader.main.view.setting.ReadSettingView
import app.home.list.BindingViewHolder
import search.adapter.SearchResultSortAdapter

/**
 * Lambda shared by several call sites:
 *
 *   SettingActionHandler(kind=0, activity, viewModel)
 *     — loads banner ads and hands them to AdListMerger(1)
 *
 *   SettingActionHandler(kind=1, readTheme, settingView)
 *     — applies the theme background colour and the tab border radii
 *
 *   SettingActionHandler(kind=2, adapter, viewHolder)
 *     — passes the holder's position to the adapter's sort callback
 */
class SettingActionHandler(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : (Any) -> Any {
  /**
   * The meaning of first, second and p1 depends entirely on kind; a wrong pairing fails with
   * ClassCastException at the cast.
   */
  override fun invoke(p1: Any): Any =
      when (kind) {
        0 -> {
          val state = p1 as BookDetailState
          val activity = first as FragmentActivity
          val viewModel = second as BookDetailViewModel
          // The merger captures the state seen now, so ads merged later are appended to this
          // snapshot's bannerAds list.
          BannerAdManager.loadBannerAds(activity) { ads -> AdListMerger(1, state, viewModel)(ads.orEmpty()) }
          // Returns Unit so every branch satisfies the (Any) -> Any signature.
          Unit
        }
        1 -> {
          val button = p1 as DslGradientDrawable
          val readTheme = first as ReadTheme
          val settingView = second as ReadSettingView
          button.gradientSolidColor = readTheme.viewBackgroundColor
          // The radius is copied only when the tab layout has a border with a non-null value;
          // otherwise the button keeps its previous one.
          settingView.binding.tabLayout.tabBorder?.gradientRadii?.let { button.gradientRadii = it }
          Unit
        }
        else -> {
          val adapter = first as SearchResultSortAdapter
          val viewHolder = second as BindingViewHolder<*>
          adapter.selected.invoke(viewHolder.bindingAdapterPosition)
          Unit
        }
      }
}
