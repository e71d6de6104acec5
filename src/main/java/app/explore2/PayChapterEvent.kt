/*
 * Gathers many small callbacks into one function object, chosen by an integer kind and holding one
 * captured payload. Kinds 1, 4, 8, 9 and the else branch act as reducers: each takes a state and
 * returns a copy with one field replaced. The other kinds run side effects on their payload, such
 * as navigating, dismissing a dialog, switching the reader theme or refreshing a list, and return
 * Unit. The argument and the payload are cast to the types each kind expects, so a wrong
 * kind–payload pair fails with ClassCastException.
 */
package app.explore2

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import app.binding.TopBarRecyclerBinding
import app.book.api.BooksResult
import app.settings2.ReadPreferences
import com.google.android.gms.ads.nativead.NativeAd
import com.teltavik.book.base.local.data.CountryLangEntity
import com.teltavik.book.base.local.location.CountryLanguagesState
import com.teltavik.book.base.ui.dialog.RewardCoinsDialog
import com.teltavik.book.reader.main.BookIdStateUpdate
import com.teltavik.book.reader.main.BookReaderFragment
import com.teltavik.book.reader.main.BookReaderModel
import com.teltavik.book.reader.main.BookReaderState
import com.teltavik.book.reader.main.ReadTheme
import com.teltavik.book.story.detail.BookInfoActionLambda
import com.teltavik.book.story.download.fragment.downloaded.DownloadedFragment
import com.teltavik.book.story.export.data.Chapter
import com.teltavik.book.story.export.data.ChapterText
import com.teltavik.book.story.history.HistoryFragment
import com.teltavik.book.story.main.bookshelf.BookShelfItem
import com.teltavik.book.story.main.bookshelf.FavoritesBookViewState
import com.teltavik.book.story.main.explore.delegate.ExploreBookView
import com.teltavik.book.story.main.home.recommend.RecommendState
import com.teltavik.book.strings.R
import detailbinding.PageBinding
import download.DownloadAction
import router.ArouterNavigator

class CoinRecordAdapterLambda(val payload: Any?, val kind: Int) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        // Any kind other than 0 to 9 falls through to the else branch, which treats the argument
        // as a RecommendState.
        return when (kind) {
            0 -> {
                it as View
                // Kind 0 is a click on an ExploreBookView: it opens the /book/detail route with
                // the book id, the whole book as a Parcelable, and its recId.
                val book = (payload as ExploreBookView).telraLio
                // With no telraLio the click does nothing.
                if (book != null) {
                    ArouterNavigator.getInstance()
                    ArouterNavigator.build("/book/detail").withString("extra_book_id", book.bookId)
                        .withParcelable("extra_book", book).withString("extra_rec_id", book.recId).navigation()
                }
                Unit
            }
            1 -> {
                it as CountryLanguagesState
                // Kind 1 replaces the current region with the captured entity.
                it.copy(changeCurrentRegion = payload as CountryLangEntity)
            }
            2 -> {
                it as View
                payload as RewardCoinsDialog
                payload.dismiss()
                // The confirm callback is optional; when it is null, the click only dismisses the
                // dialog.
                payload.confirmCallback?.invoke()
                Unit
            }
            3 -> {
                it as View
                payload as BookReaderFragment
                // The !! throws if the fragment's binding is already null.
                val binding = payload.binding!! as PageBinding
                // The selected state of iconTwo is used as the current night flag. When it is not
                // selected, the page switches to night colours, the label shows the daytime string
                // (the mode the next tap will choose), and the icon is marked selected. The else
                // branch does the reverse.
                val isNight = binding.errorInclude.iconTwo.isSelected
                if (!isNight) {
                    binding.errorInclude.textThree.text = payload.getString(R.string.read_daytime)
                    binding.errorInclude.iconTwo.isSelected = true
                    binding.pageView.setPageBackground(ReadTheme.NIGHT.pageBackground)
                    binding.pageView.textColor = ReadTheme.NIGHT.textColor
                    binding.subtitleText.setTextColor(ReadTheme.NIGHT.textColor)
                    binding.titleText.setTextColor(ReadTheme.NIGHT.textColor)
                    binding.errorInclude.seekBar.progressDrawable =
                        ReadTheme.NIGHT.chapterProgressDrawable
                    binding.errorInclude.seekBar.thumb = ReadTheme.NIGHT.chapterthumbDrawable
                    binding.errorInclude.seekBar.invalidate()
                } else {
                    binding.errorInclude.textThree.text = payload.getString(R.string.read_night)
                    binding.errorInclude.iconTwo.isSelected = false
                    binding.pageView.setPageBackground(ReadTheme.DEFAULT.pageBackground)
                    binding.pageView.textColor = ReadTheme.DEFAULT.textColor
                    binding.subtitleText.setTextColor(ReadTheme.DEFAULT.textColor)
                    binding.titleText.setTextColor(ReadTheme.DEFAULT.textColor)
                    binding.errorInclude.seekBar.progressDrawable =
                        ReadTheme.DEFAULT.chapterProgressDrawable
                    binding.errorInclude.seekBar.thumb = ReadTheme.DEFAULT.chapterthumbDrawable
                    // 重绘一次
                    binding.errorInclude.seekBar.invalidate()
                }
                // Preferences are read back from pageView after the theme is applied, so they
                // store what the view holds; nightMode stores the new state, which is the opposite
                // of isNight.
                ReadPreferences().pageBackgroundColor = binding.pageView.pageBackground
                ReadPreferences().textColor = binding.pageView.textColor
                ReadPreferences().nightMode = !isNight

                // The app-wide AppCompat night mode follows the same toggle; AppCompat may
                // recreate running activities when it changes.
                if (!isNight) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
                Unit
            }
            4 -> {
                it as BookReaderState
                payload as Chapter
                // Kind 4 records the captured chapter as the current read chapter.
                it.copy(currentReadChapter = payload)
            }
            5 -> {
                it as ChapterText
                payload as BookReaderModel
                // Kind 5 pushes the received chapter text into the reader model through a
                // BookIdStateUpdate.
                payload.setState(BookIdStateUpdate(it, 0))
                Unit
            }
            6 -> {
                it as View
                payload as DownloadedFragment
                payload.viewModel.dispatch(DownloadAction.ToggleSelectAll)
                Unit
            }
            7 -> {
                it as FavoritesBookViewState
                // Books are copied into a new ArrayList, so submitList always receives a fresh
                // list instance; an empty state gives an empty list.
                val selectedList = ArrayList<Any>()
                if (it.books.isNotEmpty()) {
                    selectedList.addAll(it.books)
                }
                payload as HistoryFragment
                (payload.binding!! as TopBarRecyclerBinding).recyclerView.enableLoadMore =
                    it.hasMore
                payload.adapter.submitList(selectedList, commitCallback = BookInfoActionLambda(payload, 1))
                // 空页面
                if (!it.isRequest) {
                    (payload.binding!! as TopBarRecyclerBinding).recyclerView.applyLoadState(
                        false,
                        selectedList.size
                    )
                }
                Unit
            }
            8 -> {
                it as FavoritesBookViewState
                payload as ArrayList<BookShelfItem>
                // selectAll is true only when every item is selected; an empty list also gives
                // true, because all() returns true for no elements.
                it.copy(books = payload, selectAll = payload.all { item -> item.isSelect })
            }
            9 -> {
                it as RecommendState
                // A null payload or null books gives an empty garnoTro.
                val list = (payload as BooksResult?)?.books
                it.copy(garnoTro = list ?: emptyList())
            }
            else -> {
                it as RecommendState
                // Only the first list element is used; an empty list gives a null ad, and a first
                // element that is not a NativeAd throws.
                it.copy(nativePos1Ad = (payload as List<*>).firstOrNull() as NativeAd?)
            }
        }
    }
}
