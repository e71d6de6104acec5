/*
 * Turns click, tab, choice and state events into actions through one callback class: a
 * `ClickActionHandler` is built with the object to act on and a numeric id, and `invoke` branches
 * on that id. Each branch casts `p1` to the type it expects (a `View`, an `Int` or a screen state)
 * and casts `target` to the fragment, view, dialog, book or value it works on. UI branches return
 * `Unit`. The branches for ids 5, 8 and 12 return a copied state, so they can serve as state
 * reducers.
 */
package com.teltavik.book.base.share.book

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import app.webview2.DispatchAction as ItemSelectCallback
import handler.HttpRouteCallback
import com.teltavik.book.base.BookDownloadManager
import com.teltavik.book.base.share.data.ShareChannel
import com.teltavik.book.base.ui.dialog.ConfirmDialog
import com.teltavik.book.main.ContinueReadView
import com.teltavik.book.story.detail.BookDetailState
import com.teltavik.book.story.detail.BookInfoFragment
import com.teltavik.book.story.detail.DownloadBookAction
import com.teltavik.book.story.detail.comment.CommentState
import com.teltavik.book.story.detail.view.BookInfoView
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.main.bookshelf.BookShelfHeaderItem
import com.teltavik.book.story.main.bookshelf.FavoritesBookViewState
import com.teltavik.book.story.main.bookshelf.fragment.BookShelfListFragment
import com.teltavik.book.story.search.SearchState
import com.teltavik.book.story.search.fragment.SearchFragment
import com.teltavik.book.strings.R
import com.teltavik.book.user.me.MeFragment
import com.teltavik.book.user.me.UserState
import com.yalantis.ucrop.UCropFragment
import com.evdetro.framework.core.utils.LogUtils
import app.crop.ParentFragmentHost
import router.ArouterNavigator
import views.hide

import androidx.activity.result.contract.ActivityResultContracts
import com.teltavik.book.main.MainFragment
import com.teltavik.book.main.selectchannel.SelectChannelFragment
import com.teltavik.book.main.selectchannel.SelectChannelState
import com.teltavik.book.user.me.AvatarFileUtils
import com.teltavik.book.user.me.ProfileFragment

/**
 * Shared callback whose behaviour is selected by [id]; [target] is the object the action works on.
 */
class ClickActionHandler(@JvmField val target: Any, @JvmField val id: Int) : Function1<Any?, Any?> {
  /**
   * A mismatched `target` or `p1` for the chosen id throws `ClassCastException`. The exceptions
   * are ids 11 and 12, where the cast of `target` sits inside `runCatching` or after `?.`. Any id
   * other than 0 to 13, including negatives, falls through to the retry branch.
   */
  public override fun invoke(p1: Any?): Any? = when (this.id) {
    0 -> {
      p1 as View
      val dialog = target as ShareNormalBookDialog
      dialog.shareToChannel(ShareChannel.MESSENGER, false)
      Unit
    }
    1 -> {
      p1 as View
      val continueReadView = target as ContinueReadView
      val story = continueReadView.story
      // With no story set, the tap does nothing. The view stays visible and `onClose` is not
      // called.
      story?.let {
        ArouterNavigator.getInstance().build("/book/detail")
          .withParcelable("extra_book", it)
          .withString("extra_book_id", it.bookId)
          .navigation()
        // The view is hidden and `onClose(false)` is reported only after navigation has been
        // requested.
        continueReadView.binding.root.hide()
        continueReadView.onClose?.invoke(false)
      }
      Unit
    }
    2 -> {
      val page = p1 as Int
      val mainFragment = target as MainFragment
      mainFragment.selectTab(page)
      Unit
    }
    3 -> {
      val selectChannelState = p1 as SelectChannelState
      val items = ArrayList<Any>()
      val fragment = target as SelectChannelFragment
      // Every tag is rebuilt with a selected flag taken from the fragment's `selectedIds`. For
      // example, with `selectedIds = {5}` and tags with ids 5 and 7, the list becomes [5 selected,
      // 7 unselected].
      for (item in selectChannelState.tagList) {
        if (fragment.selectedIds.contains(item.category.categoryId)) {
          items.add(item.withSelected(true))
        } else {
          items.add(item.withSelected(false))
        }
      }
      fragment.adapter.submitList(items)
      LogUtils.d("SelectChannelFragment", items.toString())
      Unit
    }
    4 -> {
      val bookDetailState = p1 as BookDetailState
      val detailBook = bookDetailState.detailInfo
      // Without detail info, no dialog is shown.
      detailBook?.let {
        val fragment = target as BookInfoFragment
        val requireActivity = fragment.requireActivity()
        val title = fragment.getString(R.string.common_notice)
        val message = fragment.getString(R.string.download_desc)
        val confirmText = fragment.getString(R.string.common_download)
        val cancelText = fragment.getString(R.string.download_add_list)
        ConfirmDialog.Launcher.show(
          requireActivity, title, message, confirmText, cancelText, null,
          DownloadBookAction(fragment, it),
          // "Download" passes true where "add to the list" (DownloadBookAction) passes false.
          { BookDownloadManager.downloadBook(it, true, requireActivity) }
        )
      }
      Unit
    }
    5 -> {
      val commentState = p1 as CommentState
      // Attaches the book held in `target` to the comment state. The rest of the state is left
      // unchanged.
      commentState.copy(topBook = target as TelraLio)
    }
    6 -> {
      val favoritesBookViewState = p1 as FavoritesBookViewState
      val items = ArrayList<Any>()
      val books = favoritesBookViewState.books
      val fragment = target as BookShelfListFragment
      val isRequest = favoritesBookViewState.isRequest
      // A non-empty shelf gets a header row before the books. An empty shelf shows loading while a
      // request is running, and otherwise submits an empty list.
      if (books.isNotEmpty()) {
        items.add(BookShelfHeaderItem)
        items.addAll(books)
      } else if (isRequest) {
        fragment.bindingHolder!!.refreshLayout.showLoading()
      }
      // The edit/confirm toggle is shown only when there are books to edit.
      val rightTextView = fragment.bindingHolder!!.toolbar.getRightTextView()
      rightTextView.setVisibility(if (books.isNotEmpty()) View.VISIBLE else View.GONE)
      val isEdit = favoritesBookViewState.isEdit
      // Edit mode relabels the toolbar button to confirm with the red colour and shows the select
      // bar. Normal mode restores the edit label and grey colour and hides the bar.
      if (isEdit) {
        fragment.bindingHolder!!.toolbar.getRightTextView()
          .setText(fragment.getString(R.string.common_confirm))
        fragment.bindingHolder!!.toolbar.getRightTextView()
          .setTextColor(ContextCompat.getColor(fragment.requireContext(), com.teltavik.book.base.R.color.color_FF5E5E))
      } else {
        fragment.bindingHolder!!.toolbar.getRightTextView()
          .setText(fragment.getString(R.string.common_edit))
        fragment.bindingHolder!!.toolbar.getRightTextView()
          .setTextColor(ContextCompat.getColor(fragment.requireContext(), com.teltavik.book.base.R.color.color_999999))
      }
      fragment.bindingHolder!!.selectBar.selectAllText.setText(
        if (favoritesBookViewState.selectAll) fragment.getString(R.string.home_bookshelf_unselect_all)
        else fragment.getString(R.string.home_bookshelf_select_all)
      )
      val root = fragment.bindingHolder!!.selectBar.root
      root.setVisibility(if (isEdit) View.VISIBLE else View.GONE)
      fragment.bindingHolder!!.refreshLayout.setEnableLoadMore(favoritesBookViewState.hasMore)
      // Pull-to-refresh is turned off while editing. Load-more follows `hasMore` in both modes.
      fragment.bindingHolder!!.refreshLayout.setEnableRefresh(!isEdit)
      // `DispatchAction` case 3 runs with the fragment once the adapter has committed the new
      // list.
      val callback = ItemSelectCallback(fragment, 3)
      fragment.adapter.submitList(items, commitCallback = callback)
      // The count passed to `updateState` includes the header. Three books give `items.size` 4,
      // and an empty shelf gives 0.
      if (!isRequest) {
        val refreshLayout = fragment.bindingHolder!!.refreshLayout
        refreshLayout.updateState(false, items.size)
      }
      Unit
    }
    7 -> {
      val story = p1 as TelraLio
      // A tap on a recommended book opens its detail page (case 8 of HttpRouteCallback).
      HttpRouteCallback(story, 8).invoke(null)
      Unit
    }
    8 -> {
      val state = p1 as SearchState
      @Suppress("UNCHECKED_CAST")
      val recommend = target as List<TelraLio>
      // The recommended list held in `target` replaces `popularBooks`. All other search state is
      // kept.
      state.copy(popularBooks = recommend)
    }
    9 -> {
      p1 as View
      val searchFragment = target as SearchFragment
      // Ends the whole host activity, not just the search fragment.
      searchFragment.requireActivity().finish()
      Unit
    }
    10 -> {
      val meFragment = target as MeFragment
      p1 as View
      // Any exception from building or starting the share chooser is caught and dropped, so the
      // tap then does nothing.
      try {
        val shareIntent = Intent("android.intent.action.SEND")
        shareIntent.setType("text/plain")
        shareIntent.putExtra("android.intent.extra.SUBJECT", "Novel Space")
        shareIntent.putExtra(
          "android.intent.extra.TEXT",
          " Recommend you the best Novel Reading app:\n\nhttps://play.google.com/store/apps/details?id=com.teltavik.book".trimIndent()
        )
        val shareChooser = Intent.createChooser(shareIntent, "Choose one")
        meFragment.startActivity(shareChooser)
      } catch (ignored: Exception) {
      }
      Unit
    }
    11 -> {
      val choice = p1 as Int
      // `runCatching` drops any failure from the `ProfileFragment` cast or from either launcher.
      runCatching {
        val profileFragment = target as ProfileFragment
        // 0 takes a new photo with the camera, any other choice picks an image from the gallery
        if (choice == 0) {
          val uri = AvatarFileUtils.createCameraUri()
          // The camera uri is stored on the fragment before the launcher starts.
          profileFragment.sourceUri = uri
          profileFragment.takePictureLauncher.launch(uri)
        } else {
          val pickImageLauncher = profileFragment.pickImageLauncher
          pickImageLauncher.launch("image/*")
        }
      }
      Unit
    }
    12 -> {
      val state = p1 as UserState
      val userInfo = state.userInfo
      // The nickname comes from `target`. When `userInfo` is null it stays null, so the nickname
      // is not applied.
      state.copy(userInfo = userInfo?.copy(nickName = target as String))
    }
    13 -> {
      p1 as View
      val childFragmentManager = (target as ParentFragmentHost).childFragmentManager
      // The crop fragment is found by its tag. If it is missing or is another type, the safe cast
      // gives null and nothing is cropped.
      val cropFragment = childFragmentManager.findFragmentByTag("UCropFragment") as? UCropFragment
      cropFragment?.cropAndSaveImage()
      Unit
    }
    else -> {
      p1 as View
      val bookInfoView = target as BookInfoView
      // A view without a `retryAction` ignores the tap.
      bookInfoView.retryAction?.invoke()
      Unit
    }
  }
}
