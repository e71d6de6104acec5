/*
 * Applies one of four fixed changes chosen by kind; any kind other than 0, 1 or 2 runs the
 * remote-config branch. Each branch casts its input, so an input of the wrong type throws a
 * ClassCastException.
 */
package com.teltavik.book.story.detail

import com.teltavik.book.startup.push.SyncInitPushRemoteConfigStartup
import com.teltavik.book.story.list.BookViewState
import com.teltavik.book.story.main.bookshelf.BookShelfItem
import com.teltavik.book.story.main.bookshelf.FavoritesBookViewState
import com.evdetro.remoteConfig.RemoteConfigInitializer as RemoteConfigSettings
import java.util.ArrayList

/**
 * Cluster of simple state-reduce lambdas:
 *
 *   StateReducer(kind=0)   — BookDetailState: set isRequestComment
 *   StateReducer(kind=1)   — BookViewState: clear isRefresh
 *   StateReducer(kind=2)   — FavoritesBookViewState: toggle select-all on every book
 *   StateReducer(kind=3)   — SyncInitPushRemoteConfigStartup.configure
 */
class StateReducer(private val kind: Int) : (Any) -> Any {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any): Any =
      when (kind) {
        0 -> {
          val state = p1 as BookDetailState
          state.copy(isRequestComment = true)
        }
        1 -> {
          val state = p1 as BookViewState
          state.copy(isRefresh = false)
        }
        2 -> {
          val state = p1 as FavoritesBookViewState
          val newBooks = ArrayList<BookShelfItem>()
          // Example: with selectAll false, every book gets isSelect true and selectAll becomes
          // true; calling again sets both back to false.
          val shouldSelect = !state.selectAll
          for (item in state.books) {
            newBooks.add(item.copy(isSelect = shouldSelect))
          }
          state.copy(
              books = newBooks,
              selectAll = shouldSelect
          )
        }
        else -> {
          val config = p1 as RemoteConfigSettings.Settings
          // This branch returns whatever configure returns rather than a state copy.
          SyncInitPushRemoteConfigStartup.configure(config)
        }
      }
}
