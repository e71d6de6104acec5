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
import com.teltavik.book.base.ui.setUp
import com.teltavik.book.login.export.LoginService
import com.teltavik.book.story.R
import com.teltavik.book.story.export.data.ListItem
import com.teltavik.book.story.main.bookshelf.BookShelfAction
import com.teltavik.book.story.main.bookshelf.BookShelfHeaderItem
import com.teltavik.book.story.main.bookshelf.BookShelfItem
import com.teltavik.book.story.main.bookshelf.BookShelfViewModel
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.setOnClick
import binder.BookShelfHeaderBinder
import binder.BookShelfItemBinder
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
    private val adapter = MultiTypeListAdapter<ListItem>(BookItemDiffCallback())

    override fun observeViewModel() {
        // Reads the state once when called; later state changes reach the list only if
        // observeViewModel runs again.
        withState(viewModel) { state ->
            adapter.submitList(state.books)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BookShelfBinding {
        return BookShelfBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.run {
            commonRecyclerView.setEmptyTextResId(com.teltavik.book.strings.R.string.bookshelf_empty_title)
            commonRecyclerView.setEmptyButtonTextId(com.teltavik.book.strings.R.string.bookshelf_empty_button_text)
            commonRecyclerView.setEmptyButtonBg(ThemeDrawables.good(AppContext.getContext()))
            commonRecyclerView.setEmptyButtonTColorId(com.teltavik.book.base.R.color.white)
            commonRecyclerView.setEmptyTextResId(com.teltavik.book.strings.R.string.bookshelf_empty_title)

            setLightStatusBar(requireActivity().window, topLc, true)

            loginBannerView.setText(getString(com.teltavik.book.strings.R.string.home_bookshelf_login_tip))
            topBar.run {
                setBackDisable()
                setRightDrawable(com.teltavik.book.base.R.mipmap.search)
                rightTextView.visible()
                rightTextView.text = getString(com.teltavik.book.strings.R.string.common_edit)
                rightTextView.setTextColor(ContextCompat.getColor(requireContext(), com.teltavik.book.base.R.color.color_999999))
                rightTextView.setOnClick {
                    // Toggles edit mode by reading the current isEdit synchronously, so each tap
                    // flips whatever state the view model holds at that moment.
                    viewModel.dispatch(BookShelfAction.SetEditMode(!withState(viewModel) { it.isEdit }))
                }
                rightDrawable.setOnClick { // 跳转到搜索页面
                    ARouter.getInstance().build("/search/main").navigation()
                }
            }
            commonRecyclerView.setEmptyButtonClick {
                viewModel.dispatch(BookShelfAction.ClickEmptyButton)
            }
            selectCl.selectAllBtn.setOnClick {
                // Sends the inverse of the current selectAll flag, so a second tap clears the
                // selection.
                viewModel.dispatch(BookShelfAction.SetSelectAll(!withState(viewModel) { it.selectAll }))
            }

            selectCl.deleteBtn.setOnClick { // delete
                // Passes the whole current list, not just selected items; choosing which books to
                // remove is left to the view model's handling of the action.
                viewModel.dispatch(BookShelfAction.RemoveSelectedBooks(withState(viewModel) { it.books }))
            }

            adapter.register(BookShelfHeaderItem::class.java, BookShelfHeaderBinder())
            // The empty string is passed as the binder's second argument unchanged.
            adapter.register(BookShelfItem::class.java, BookShelfItemBinder(clickListener = {
                viewModel.dispatch(BookShelfAction.ClickItem(it))
            }, ""))

            // Pull to refresh reloads the list, while scrolling to the end requests recommended
            // books rather than the next shelf page.
            commonRecyclerView.setUp(
                adapter,
                refreshCallback = { viewModel.dispatch(BookShelfAction.RefreshList) },
                loadMoreCallback = { viewModel.dispatch(BookShelfAction.LoadBookShelfRecommendList) })

            loginBannerView.setOnClick {
                ARouter.getInstance().build("/login/main").navigation()
            }
        }
    }

    override fun onResume() {
        // Leaves edit mode before the base resume runs when a refresh is pending, so the list does
        // not reappear with stale selection controls.
        if (pendingRefresh) {
            viewModel.dispatch(BookShelfAction.SetEditMode(false))
        }
        super.onResume()
        binding.run {
            // Re-checked on every resume so the login banner hides after returning from the login
            // screen.
            loginBannerView.isVisible = !loginService.isLoggedIn(requireContext())
        }
    }

    override fun reload() {
        observeState(viewModel = viewModel) {
            dispatch(BookShelfAction.RefreshList)
        }
    }

    override fun onFragmentVisible(visible: Boolean) {
        // Any visibility change, shown or hidden, resets edit mode.
        viewModel.dispatch(BookShelfAction.SetEditMode(false))
    }
}
