/*
 * Adapts one Function1 to several screens by the integer kind: each branch casts the stored object
 * and the call argument to the types that branch expects, then acts on them. Kinds 2 and 7 work as
 * state reducers and return a new state; the other branches run side effects on a dialog, fragment
 * or view and return Unit. Kinds 4, 5 and 6 render a state into a fragment's views, and the rest
 * handle a click or a history pick. The stored object and the kind must match, because every cast
 * is unchecked at construction.
 */
package com.teltavik.book.base.share.book

import android.view.View
import app.binding.BookRecommendBinding
import com.teltavik.book.story.export.data.ItemDiffCallback
import com.teltavik.book.base.ENVState
import com.teltavik.book.base.ui.dialog.ConfirmDialog
import com.teltavik.book.main.selectchannel.SelectChannelAction
import com.teltavik.book.main.selectchannel.SelectChannelFragment
import com.teltavik.book.setting.SettingState
import com.teltavik.book.setting.dev.EnvChooseDialog
import app.remoteconfig.BookCategorySelect
import download.DownloadAction
import com.teltavik.book.story.detail.view.BookDetailBottomView
import com.teltavik.book.story.download.fragment.downloaded.DownloadedFragment
import com.teltavik.book.story.download.fragment.downloaded.DownloadedState
import com.teltavik.book.story.export.data.BookTag
import com.teltavik.book.story.main.home.recommend.BookRecommendFragment
import com.teltavik.book.story.main.home.recommend.BookNativeAd
import com.teltavik.book.story.main.home.recommend.CategoryBooks
import com.teltavik.book.story.main.home.recommend.GarnoTroBooks
import com.teltavik.book.story.main.home.recommend.HasFillDataAction
import com.teltavik.book.story.main.home.recommend.RecommendBooks
import com.teltavik.book.story.main.home.recommend.RecommendBottom
import com.teltavik.book.story.main.home.recommend.RecommendIntent
import com.teltavik.book.story.main.home.recommend.RecommendState
import com.teltavik.book.story.main.home.recommend.RecommendTitle
import com.teltavik.book.story.main.home.recommend.TrendingRankData
import com.teltavik.book.story.main.home.recommend.WeeklyRankItem
import com.teltavik.book.story.search.ui.SearchHistoryView
import com.teltavik.book.strings.R
import com.evdetro.framework.core.utils.ToastUtils
import kotlin.Unit
import app.ui.hideLottie
import com.teltavik.book.reader.main.view.cover.BookCoverPageView
import com.teltavik.book.story.export.data.BookCategory
import com.teltavik.book.story.main.explore.ExploreFragment
import com.teltavik.book.story.main.explore.ExploreState

/**
 * Click handlers and state observers of several screens, chosen by [kind].
 */
class BookActionCallback(@JvmField val target: Any, @JvmField val kind: Int) : Function1<Any?, Any?> {
  /**
   * The parameter shadows the property, so target is the argument and this.target the stored
   * object; a wrong pairing throws ClassCastException, and any kind other than 0 to 9 falls into
   * the else branch.
   */
  override fun invoke(target: Any?): Any? {
    when(kind) {
      0 -> {
        // The cast only checks the argument type; the clicked view itself is not used.
        target as View
        (this.target as ShareNormalBookDialog).dismiss()
        return Unit
      }
      1 -> {
        target as View
        val _this = this.target as SelectChannelFragment
        val viewModel = _this.viewModel
        // The chosen gender (-1 when none) and the chosen categories' ids, as the next button saves them.
        val action = SelectChannelAction.Save(
          _this.genderBinder.selectedGender?.genderId?.toIntOrNull() ?: -1,
          ArrayList(_this.selectedItems.filterIsInstance<BookCategorySelect>().map { it.category.categoryId })
        )
        viewModel.handleAction(action)
        return Unit
      }
      2 -> {
        target as SettingState
        // The previous state is ignored; the new SettingState is built only from the stored
        // string.
        return SettingState(this.target as String)
      }
      3 -> {
        target as View
        (this.target as EnvChooseDialog).setEnv(ENVState.Prod.state)
        return Unit
      }
      4 -> {
        target as DownloadedState
        val _this = this.target as DownloadedFragment
        val hasSelection = target.books.any {
           it.isSelect
        }
        // The confirm dialog opens only when at least one book is selected, and deletion is
        // dispatched only from its confirm callback; with no selection a toast shows instead.
        if (hasSelection) {
          val context = _this.requireActivity()
          val title = _this.getString(R.string.common_notice)
          val message = _this.getString(R.string.home_bookshelf_delete_tip)
          ConfirmDialog.Launcher.show(context, title, message, onConfirm = {
            _this.viewModel.dispatch(DownloadAction.DeleteBooks)
          })
        } else {
          ToastUtils.show(R.string.home_bookshelf_no_select)
        }
        return Unit
      }
      5 -> {
        target as ExploreState
        val _this = this.target as ExploreFragment
        // Clearing first keeps the list from growing on every emission; with 3 loaded categories
        // it ends with 4 entries.
        _this.categories.clear()
        // "All" tab first, then the loaded categories
        val tab = ArrayList<BookCategory>()
        val allTitle = _this.getString(R.string.search_all)
        tab.add(BookCategory("0", allTitle))
        tab.addAll(target.categories)
        _this.categories.addAll(tab)
        // Only the size is compared: if lastCount is 4 and the new list also has 4 entries, the
        // adapter is not notified, even when the names differ.
        val isUnchanged = _this.lastCount == _this.categories.size
        if (!isUnchanged) {
          _this.lastCount = _this.categories.size
          _this.binding.viewPager.adapter?.notifyDataSetChanged()
          // More than one tab means at least one loaded category besides "All".
          if (tab.size > 1) {
            // A null or empty selection from the view model falls back to the first page and
            // scrolls to the top.
            val selected = (_this.viewModel.liveData().value as String?).orEmpty()
            if (selected.isNotEmpty()) {
              _this.selectTab(selected)
            } else {
              _this.binding.viewPager.setCurrentItem(0, false)
              _this.binding.scrollView.scrollTo(0, 0)
            }
          }
        }
        // A finished load decides the spinner, retry and empty views even when the tab count is unchanged.
        if (!target.loading) {
          val isEmpty = target.categories.isEmpty()
          _this.binding.progress.hideLottie()
          // Retry and empty views are mutually exclusive by showRetry, and both stay hidden when
          // any category loaded.
          _this.binding.retryView.visibility = if (target.showRetry && isEmpty) View.VISIBLE else View.GONE
          _this.binding.emptyErrorView.visibility = if (!target.showRetry && isEmpty) View.VISIBLE else View.GONE
        }
        return Unit
      }
      6 -> {
        target as RecommendState
        val _this = this.target as BookRecommendFragment
        val recyclerView = (_this.binding as BookRecommendBinding).rootView
        recyclerView.enableLoadMore = target.enableLoadMore
        // Sections in page order: recommended books, the first ad, garnoTro, weekly ranks,
        // interest tags, the second ad, the hot categories, then the "you may like" list.
        val items = mutableListOf<ItemDiffCallback>()
        val recommendBooks = target.recommendBooks
        if(recommendBooks.isNotEmpty()) {
          items.add(RecommendBooks(recommendBooks))
        }
        target.nativePos1Ad?.let({
          items.add(BookNativeAd(it))
        })
        val garnoTro = target.garnoTro
        if(garnoTro.isNotEmpty()) {
          items.add(GarnoTroBooks(garnoTro))
        }
        val weeklyRanks = target.weeklyRanks
        if(weeklyRanks.isNotEmpty()) {
          items.add(WeeklyRankItem(weeklyRanks))
        }
        val tags = target.interestTags
        if(tags.isNotEmpty()) {
          items.add(TrendingRankData(tags, target.interestTagBooks, target.getInterestTagBooksError))
        }
        target.nativePos2Ad?.let({
          items.add(BookNativeAd(it))
        })
        val categoryStories = target.hotCategoryBookMap
        if(categoryStories.isNotEmpty()) {
          // Each map entry becomes its own section, in the map's iteration order.
          for ((key, value) in categoryStories) {
            items.add(CategoryBooks(key, value))
          }
        }
        val youMayLike = target.mayLikeBooks
        if(youMayLike.isNotEmpty()) {
          // The list shows as a title item, then one item per book, then a closing bottom item.
          items.add(RecommendTitle(_this.getString(R.string.home_you_may_like)))
          items.addAll(youMayLike)
          items.add(RecommendBottom)
        }
        val adapter = _this.adapter
        // True when the adapter already shows items but the new state yields none; for example,
        // with 12 shown items and an all-empty state, the old 12 stay and only the load state is
        // updated.
        val isNotEmpty = adapter.itemCount > 0 && items.isEmpty()
        if (isNotEmpty) {
          recyclerView.applyLoadState(false, adapter.itemCount)
        } else {
          adapter.submitList(items, true, HasFillDataAction(_this))
          // The empty or retry view is decided only once the refresh has ended.
          if(!target.isRefreshing) {
            recyclerView.applyLoadState(target.isError, items.size)
          }
          // The scroll-to-top flag is cleared right after scrolling, so a later state does not
          // scroll again.
          if (target.needScrollToTop) {
            recyclerView.recyclerView.layoutManager?.scrollToPosition(0)
            _this.viewModel.onAction(RecommendIntent.ClearScrollToTopState)
          }
        }
        return Unit
      }
      7 -> {
        target as RecommendState
        // The copy keeps every other field and replaces only interestTags with the stored list.
        return target.copy(interestTags = this.target as ArrayList<BookTag>)
      }
      8 -> {
        target as View
        (this.target as BookCoverPageView).onCoverTap?.invoke()
        return Unit
      }
      9 -> {
        // The picked history text is passed unchanged to the click callback.
        target as String
        (this.target as SearchHistoryView).onHistoryClick?.invoke(target)
        return Unit
      }
      else -> {
        // Every kind not matched above ends here, so it must pair with a BookDetailBottomView.
        target as View
        (this.target as BookDetailBottomView).onDownloadClick?.invoke()
        return Unit
      }
    }
  }
}
