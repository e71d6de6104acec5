/*
 * Hosts the recommend screen: a search bar above a tab layout, which a TabLayoutMediator links to
 * a two-page ViewPager2. inflateBinding builds the view binding by hand. initView then reads that
 * binding to wire the search click, the pager adapter and the tab listeners.
 */
package app.home.recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.teltavik.book.base.BaseFragment
import com.teltavik.book.base.BaseMultiLambda
import com.teltavik.book.base.ui.tab.CommonTabLayout
import com.teltavik.book.base.ui.title.CommonSearchView
import com.teltavik.book.story.R
import com.teltavik.book.story.main.home.newtab.BookNewFragment
import com.teltavik.book.story.main.home.recommend.BookRecommendFragment
import com.evdetro.framework.core.utils.ViewUtils
import androidx.viewbinding.ViewBindings
import ui.tabs.BaseFragmentTabAdapter
import ui.tabs.HomeTabConfigurator
import ui.tabs.CommonTabSelectionListener
import storybinding.BookListContentBinding

/**
 * 推荐页面容器，负责渲染搜索栏与 Tab 切换。
 */
class BookListFragment : BaseFragment<BookListContentBinding>() {

    /**
     * Lazy, so the inner adapter, which takes this fragment as its host, is built only when
     * initView first assigns it.
     */
    private val adapter: BookPagerAdapter by lazy { BookPagerAdapter() }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): BookListContentBinding {
        val view = inflater.inflate(R.layout.fragment_book_list_content, group, false)
        // id tracks the last view looked up, so when a lookup returns null the exception below
        // names exactly that missing view.
        var id = R.id.search_view
        val searchView = ViewBindings.findChildViewById<CommonSearchView>(view, id)
        if (searchView != null) {
            id = R.id.tab_layout
            val tabLayout = ViewBindings.findChildViewById<CommonTabLayout>(view, id)
            if (tabLayout != null) {
                id = R.id.view_pager
                val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, id)
                if (viewPager != null) {
                    return BookListContentBinding(view as ConstraintLayout, searchView, tabLayout, viewPager)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        setImmersiveLayout(requireActivity().window, binding.searchView, true)
        ViewUtils.onClick(binding.searchView, BaseMultiLambda(9))
        binding.viewPager.adapter = adapter
        // Keeps up to two pages on each side alive, so with only two pages neither fragment is
        // destroyed when the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(2)
        val commonTabLayout = binding.tabLayout
        // Starts the cached selection at the first tab, matching ViewPager2's default initial page
        // of 0.
        commonTabLayout.cacheCurrentItem = 0
        val viewPager = binding.viewPager
        val tabs = commonTabLayout.tabLayout
        TabLayoutMediator(tabs, viewPager, true, HomeTabConfigurator(viewPager, commonTabLayout, this@BookListFragment, true)).attach()
        tabs.addOnTabSelectedListener(CommonTabSelectionListener(commonTabLayout, true))
    }

    /** 管理推荐页面与最新页面的分页适配器。 */
    inner class BookPagerAdapter : BaseFragmentTabAdapter(this@BookListFragment) {
        override fun getItemCount(): Int {
            return 2
        }

        /**
         * Position 0 is the recommend page; any other position, which with a count of 2 can only
         * be 1, is the new-books page.
         */
        override fun createFragment(position: Int): Fragment = if (position == 0) {
            BookRecommendFragment()
        } else {
            BookNewFragment()
        }
    }
}
