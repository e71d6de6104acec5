package com.teltavik.book.story.main.bookshelf.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.base.BaseFragment
import com.teltavik.book.base.ThemeDrawables
import com.teltavik.book.base.ui.setupRecycler
import com.teltavik.book.base.share.book.BookEventHandler
import com.teltavik.book.base.share.book.BookEventHandlerAlt
import com.teltavik.book.base.share.book.ClickActionHandler
import com.teltavik.book.login.export.LoginService
import com.teltavik.book.story.R
import com.teltavik.book.story.download.fragment.downloaded.BookItemClickListener
import com.teltavik.book.story.download.fragment.downloaded.DeferredUiAction
import com.teltavik.book.story.main.bookshelf.BookShelfAction
import com.teltavik.book.story.main.bookshelf.BookShelfHeaderItem
import com.teltavik.book.story.main.bookshelf.BookShelfItem
import com.teltavik.book.story.main.bookshelf.BookShelfViewModel
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.setOnClick
import app.bookshelf.BookShelfBookDelegate
import app.bookshelf.BookShelfTextDelegate
import app.dispatch.ViewActionDispatcher
import app.webview2.DispatchAction
import app.binding.BookShelfBinding
import app.home.recommend.BookItemDiffCallback
import app.home.list.MultiTypeListAdapter
import views.visible

class BookShelfListFragment : BaseFragment<BookShelfBinding>() {

    @Autowired(name = "/login/service")
    lateinit var loginService: LoginService

    val viewModel by fragmentViewModel(BookShelfViewModel::class)
    /**
     * Items are diffed with BookItemDiffCallback, so submitList only rebinds rows that changed.
     */
    val adapter = MultiTypeListAdapter<Any>(BookItemDiffCallback())

    override fun invalidate() {
        // Case 6 renders the shelf: header and books, edit-mode controls and the load state.
        withState(viewModel, ClickActionHandler(this, 6))
    }

    /** The screen's binding, as the shelf renderer reads it. */
    val bindingHolder: BookShelfBinding? get() = binding

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BookShelfBinding {
        return BookShelfBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.run {
            recyclerView.emptyTextResId = com.teltavik.book.strings.R.string.bookshelf_empty_title
            recyclerView.emptyButtonTextId = com.teltavik.book.strings.R.string.bookshelf_empty_button_text
            recyclerView.emptyButtonBg = ThemeDrawables.good(AppContext.getContext())
            recyclerView.emptyButtonTColorId = com.teltavik.book.base.R.color.white
            recyclerView.emptyTextResId = com.teltavik.book.strings.R.string.bookshelf_empty_title

            setImmersiveLayout(requireActivity().window, tabBar, true)

            bannerView.text = getString(com.teltavik.book.strings.R.string.home_bookshelf_login_tip)
            topBar.run {
                setBackDisable()
                setRightDrawable(com.teltavik.book.base.R.mipmap.search)
                rightTextView.visible()
                rightTextView.text = getString(com.teltavik.book.strings.R.string.common_edit)
                rightTextView.setTextColor(ContextCompat.getColor(requireContext(), com.teltavik.book.base.R.color.color_999999))
                rightTextView.setOnClick {
                    // Toggles edit mode, so each tap flips whatever state the view model holds at
                    // that moment.
                    viewModel.dispatch(BookShelfAction.ToggleEditMode)
                }
                rightDrawable.setOnClick { // 跳转到搜索页面
                    ARouter.getInstance().build("/book/search").navigation()
                }
            }
            // The empty shelf's button opens the first tab of the main page.
            recyclerView.emptyButtonClick = {
                ViewActionDispatcher(this@BookShelfListFragment, 5)()
            }
            selectBar.selectAllBtn.setOnClick {
                // Flips the current selectAll flag, so a second tap clears the selection.
                viewModel.dispatch(BookShelfAction.ToggleSelectAll)
            }

            selectBar.deleteBtn.setOnClick { // delete
                // Case 6 asks to confirm when books are selected and tells the user otherwise.
                withState(viewModel, BookEventHandler(this@BookShelfListFragment, 6))
            }

            adapter.register(BookShelfHeaderItem::class.java, BookShelfTextDelegate())
            // The empty string is passed as the delegate's second argument unchanged.
            adapter.register(BookShelfItem::class.java, BookShelfBookDelegate(BookItemClickListener(this@BookShelfListFragment, 1), ""))

            // Pull to refresh reloads the first page, while scrolling to the end loads the page
            // after the state's current one.
            recyclerView.setupRecycler(
                adapter,
                onRefresh = { DeferredUiAction(this@BookShelfListFragment, 2)() },
                onLoadMore = { withState(viewModel, BookEventHandlerAlt(this@BookShelfListFragment, 4)) })

            bannerView.setOnClick {
                ARouter.getInstance().build("/login/main").navigation()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.run {
            // Re-checked on every resume so the login banner hides after returning from the login
            // screen.
            bannerView.isVisible = !loginService.isLoggedIn(requireContext())
        }
    }

    override fun initData() {
        viewModel.dispatch(BookShelfAction.RefreshAction(false))
    }

    override fun onVisibleChanges(visible: Boolean) {
        // Any visibility change, shown or hidden, leaves edit mode.
        withState(viewModel) { state ->
            if (state.isEdit) {
                viewModel.dispatch(BookShelfAction.ToggleEditMode)
            }
        }
    }
}
