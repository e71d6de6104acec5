package com.teltavik.book.base.share.book

import android.view.View
import app.home.list.MultiTypeListAdapter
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
import com.teltavik.book.story.main.home.recommend.CategoryItem
import com.teltavik.book.story.main.home.recommend.FeaturedItem
import com.teltavik.book.story.main.home.recommend.HotItem
import com.teltavik.book.story.main.home.recommend.AdItem
import com.teltavik.book.story.main.home.recommend.NewestItem
import com.teltavik.book.story.main.home.recommend.RecommendFooter
import com.teltavik.book.story.main.home.recommend.RecommendIntent
import com.teltavik.book.story.main.home.recommend.RecommendState
import com.teltavik.book.story.main.home.recommend.RecommendSubmitCallback
import com.teltavik.book.story.main.home.recommend.TagsItem
import com.teltavik.book.story.main.home.recommend.TitleItem
import com.teltavik.book.story.search.ui.SearchHistoryView
import com.teltavik.book.strings.R
import com.evdetro.framework.core.utils.ToastUtils
import kotlin.Unit

/**
 * Click handlers and state observers of several screens, chosen by [kind].
 */
class BookActionCallback(@JvmField val target: Any, @JvmField val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(target: Any?): Any? {
    when(kind) {
      0 -> {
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
        return SettingState(this.target as String)
      }
      3 -> {
        target as View
        (this.target as EnvChooseDialog).selectEnv(ENVState.Prod.state)
        return Unit
      }
      4 -> {
        target as DownloadedState
        val _this = this.target as DownloadedFragment
        val hasSelection = target.books.any {
           it.isSelect
        }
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
      6 -> {
        target as RecommendState
        val _this = this.target as BookRecommendFragment
        _this.binding.commonRecycler.setEnableLoadMore(target.hasMore)
        val items = mutableListOf<Any>()
        val featured = target.featured
        if(featured.isNotEmpty()) {
          items.add(FeaturedItem(items = featured, showTitle = target.showFeatured))
        }
        target.topAd?.let({
          items.add(AdItem(it))
        })
        val newest = target.newest
        if(newest.isNotEmpty()) {
          items.add(NewestItem(items = newest))
        }
        val hot = target.hot
        if(hot.isNotEmpty()) {
          items.add(HotItem(items = hot))
        }
        val tags = target.tags
        if(tags.isNotEmpty()) {
          items.add(TagsItem(items = tags, stories = target.tagStories, showTags = target.showTags))
        }
        target.bottomAd?.let({
          items.add(AdItem(it))
        })
        val categoryStories = target.categoryStories
        if(categoryStories.isNotEmpty()) {
          for ((key, value) in categoryStories) {
            items.add(CategoryItem(category = key, items = value))
          }
        }
        val youMayLike = target.youMayLike
        if(youMayLike.isNotEmpty()) {
          items.add(TitleItem(_this.getString(R.string.home_you_may_like)))
          items.addAll(youMayLike)
          items.add(RecommendFooter)
        }
        val adapter: MultiTypeListAdapter = _this.adapter
        val isNotEmpty = adapter.itemCount > 0 && items.isEmpty()
        if (isNotEmpty) {
          _this.binding.commonRecycler.finishLoad(false, adapter.itemCount)
        } else {
          adapter.submitList(items, true, RecommendSubmitCallback(_this))
          if(!target.skipStateUpdate) {
            _this.binding.commonRecycler.finishLoad(target.hasNoMore, items.size)
          }
          if (target.scrollToTop) {
            _this.binding.commonRecycler.recyclerView.layoutManager?.scrollToPosition(0)
            _this.viewModel.sendIntent(RecommendIntent.ScrollToTop)
          }
        }
        return Unit
      }
      7 -> {
        target as RecommendState
        return target.copy(interestTags = this.target as ArrayList<BookTag>)
      }
      9 -> {
        target as String
        (this.target as SearchHistoryView).onHistoryClick?.invoke(target)
        return Unit
      }
      else -> {
        target as View
        (this.target as BookDetailBottomView).onDownloadClick?.invoke()
        return Unit
      }
    }
  }
}
