/*
 * Shows book categories as swipeable pager tabs, one ExplorePageFragment per category, with
 * loading, retry and empty states in the same screen. initView wires the top bar, pager, tab
 * mediator and retry button, then dispatches CheckPreload. invalidate copies the view model's
 * category list into categories, which PagerAdapter sizes and builds pages from, refreshes the
 * pager and reselects the remembered tab. Category jumps arrive through the story service's
 * keyword flow, observed in initData and rechecked on every invalidate. scrollToCategory turns a
 * category name into a page position.
 */
package com.teltavik.book.story.main.explore

import ui.tabs.BaseFragmentTabAdapter
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.tabs.TabLayoutMediator
import com.teltavik.book.base.BaseFragment
import com.teltavik.book.base.DeeplinkRouter
import com.teltavik.book.base.kts.CustomTabConfigurator
import com.teltavik.book.base.kts.TabSelectionListener
import com.teltavik.book.story.R
import com.teltavik.book.story.export.StoryService
import com.teltavik.book.story.export.data.BookCategory
import com.teltavik.book.story.main.explore.category.ExplorePageFragment
import com.evdetro.framework.core.utils.setThrottleClickListener
import app.binding.ExploreBinding
import router.ArouterNavigator
import androidx.viewbinding.ViewBinding

class ExploreFragment : BaseFragment<ExploreBinding>() {

    companion object {
        private const val KEY_INDEX = "key_index"
        private const val KEY_CATE_ID = "key_cate_id"
    }

    /**
     * Given to each page fragment in createFragment, so all category pages use this one pool.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    val viewModel: ExploreViewModel by fragmentViewModel()

    private val storyService: StoryService = ArouterNavigator.getInstance().navigation(StoryService::class.java)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ExploreBinding {
        return ExploreBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        val window = requireActivity().window
        setImmersiveLayout(window, (binding!! as ExploreBinding).topBar, true)

        (binding!! as ExploreBinding).topBar.setBackDisable()
        (binding!! as ExploreBinding).topBar.rightView.setThrottleClickListener {
            // The main activity's tab named Bookshelf.
            DeeplinkRouter.openDeeplink(requireActivity(), "ns://teltavik.com/main/activity?tab_name=Bookshelf")
        }

        (binding!! as ExploreBinding).viewPager.adapter = PagerAdapter()
        val tabLayout = (binding!! as ExploreBinding).tabLayout
        val viewPager = (binding!! as ExploreBinding).viewPager
        // Shared by the tab setup and the selection listener
        val updateView = CategoryTextBinder(this)
        // updateView reads categories by position. Tabs built before invalidate fills the list
        // would index into an empty list.
        TabLayoutMediator(tabLayout, viewPager, true, CustomTabConfigurator(R.layout.layout_explore_tab, updateView, viewPager)).attach()
        tabLayout.addOnTabSelectedListener(TabSelectionListener(updateView))

        (binding!! as ExploreBinding).retryView.binding.errorRetry.setThrottleClickListener { viewModel.dispatch(ExploreAction.CheckPreload) }

        (binding!! as ExploreBinding).emptyErrorView.setImageSize(120f, 103f)
        (binding!! as ExploreBinding).emptyErrorView.setErrorTextStyle(30f, 20f, com.teltavik.book.base.R.color.color_black)
        (binding!! as ExploreBinding).emptyErrorView.binding.icon.setImageResource(com.teltavik.book.base.R.mipmap.ic_empty)
        (binding!! as ExploreBinding).emptyErrorView.binding.titleText.setText(com.teltavik.book.strings.R.string.common_empty)

        // Starts the first load; the retry button dispatches the same action after a failure.
        viewModel.dispatch(ExploreAction.CheckPreload)
    }

    /**
     * Page the pager should show, 0 at first; scrollToCategory sets it inside its posted block and
     * invalidate reapplies it after refreshing the pager.
     */
    private var index = 0
    /**
     * Read by PagerAdapter for its item count and page arguments; invalidate refills it before
     * notifyDataSetChanged so the pages match the current state.
     */
    val categories = arrayListOf<BookCategory>()

    /** Number of tabs the pager last showed. */
    var lastCount = 0

    /** Shows the tab of the category named [category]. */
    fun selectTab(category: String) = scrollToCategory(category)

    @SuppressLint("NotifyDataSetChanged")
    override fun invalidate() {
        // Runs on each state change; for example, three categories with index 2 rebuild three
        // pages and select tab 2 unless it is already selected, while an empty list with loading
        // false and showRetry true shows only the retry view.
        withState(viewModel) { state ->
            categories.clear()
            categories += state.categoryList
            (binding!! as ExploreBinding).viewPager.adapter!!.notifyDataSetChanged()
            (binding!! as ExploreBinding).tabLayout.getTabAt(index)?.takeUnless { it.isSelected }?.select()
            // Loading while nothing is shown; once the load ends, retry after a failure, else empty.
            val none = state.categoryList.isEmpty()
            (binding!! as ExploreBinding).progress.isVisible = state.loading && none
            (binding!! as ExploreBinding).retryView.isVisible = !state.loading && state.showRetry && none
            (binding!! as ExploreBinding).emptyErrorView.isVisible = !state.loading && !state.showRetry && none
            // a category jump that came before the categories
            storyService.keywordFlow.value?.let { scrollToCategory(it) }
        }
    }

    override fun initData() {
        // Before the categories load, scrollToCategory finds no match and returns, which is why
        // invalidate checks the latest keyword again.
        storyService.keywordFlow.observe(this) {
            scrollToCategory(it)
        }
    }

    fun scrollToCategory(cateId: String) {
        if (cateId.isEmpty()) return
        // Matches by categoryName: with categories Romance and Fantasy, "Fantasy" gives 1; a name
        // not in the list gives -1 and nothing happens.
        val position = withState(viewModel) { it.categoryList }.indexOfFirst { it.categoryName == cateId }
        if (position < 0) return
        (binding!! as ExploreBinding).viewPager.post {
            index = position
            (binding!! as ExploreBinding).viewPager.setCurrentItem(position, true)
        }
        storyService.openBook("")
    }

    inner class PagerAdapter : BaseFragmentTabAdapter(this@ExploreFragment) {

        /**
         * Zero until invalidate fills categories, so the pager shows no pages before the first
         * state arrives.
         */
        override fun getItemCount(): Int = categories.size

        override fun createFragment(position: Int): Fragment {
            return ExplorePageFragment().apply {
                this.recycledViewPool = this@ExploreFragment.recycledViewPool
                // The position passed in is always below categories.size, because getItemCount
                // reads the same list.
                arguments = bundleOf(KEY_INDEX to position, KEY_CATE_ID to categories[position].categoryId)
            }
        }
    }
}
