/*
 * Inflates each layout on the app's main path and binds it with its binding class, or casts its
 * root to the expected custom view, so a layout that lost an id or changed a view's type fails
 * here. All inflation uses one inflater on a Material-themed context and one FrameLayout parent
 * with attachToParent false. Each layout therefore gets its parent's layout params without being
 * added to it. A few assertions also pin the channel screen's Skip view and two strings the main
 * path shows.
 */
package com.teltavik.book.main

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.AdContentBinding
import app.binding.BookItemBinding
import app.binding.BookShelfBinding
import app.binding.ExploreBinding
import app.binding.GarnoTroBinding2
import app.binding.RetryLoadingBinding
import app.binding.TextHeaderBinding
import app.databinding.ItemRecommendBookBottomBinding
import app.databinding.ItemRecommendBookTitleBinding
import app.databinding.ItemRecommendLikeBinding
import app.databinding.ItemWeeklyRankItemBinding
import app.databinding.LayoutWeeklyRankBinding
import app.databinding.ProfileHeaderBinding
import app.home.recommend.BookListFragment
import app.main.layout.FragmentSelectChannelBinding
import app.main.layout.HomeTabsBinding
import app.main.layout.SectionHeaderBinding
import app.ui.adapter.TelraLioViewHolderFactory
import com.teltavik.book.base.databinding.LayoutCommonTabItemBinding
import com.teltavik.book.base.databinding.LayoutCommonTabItemMatchParentBinding
import com.teltavik.book.base.dialog.LoadingDialogBinding
import com.teltavik.book.base.ui.CommonRecyclerView
import com.teltavik.book.story.R
import com.teltavik.book.base.R as BaseR
import com.teltavik.book.story.main.home.newtab.hot.potential.PotentialBookView
import com.teltavik.book.story.main.home.recommend.category.CategoryBookView
import com.teltavik.book.story.main.home.recommend.garnotro.GarnoTroView
import databinding.ActivityMainBinding
import databinding.BookKeywordBinding
import databinding.BookLibraryBinding
import databinding.FragmentExplorePageBinding
import databinding.ItemHotBookBinding
import databinding.ItemTrendingRankBinding
import databinding.LayoutHotBookBinding
import databinding.LayoutTrendingRankBinding
import databinding.LibraryCardBinding
import databinding.ThreeTextBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The manifest's App hosts: the custom views read AppContext and the router's services.
@RunWith(RobolectricTestRunner::class)
class MainLayoutsTest {

    /**
     * All layouts are in one test, so it stops at the first broken layout.
     */
    @Test
    fun mainPathLayoutsHoldTheViewsTheirBindingsLookUp() {
        // Wraps the application in a Material Components theme so views that read Material theme
        // attributes can be inflated.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val inflater = LayoutInflater.from(context)
        // Nothing is ever attached to this parent; it only supplies layout params to each inflated
        // root.
        val parent = FrameLayout(context)
        // Used for layouts checked by a bind(View) call or a cast instead of a binding's inflate
        // factory.
        fun inflate(layout: Int) = inflater.inflate(layout, parent, false)

        // Each bind throws on a missing id, and a view of another class fails its cast; the custom
        // views bind the layouts they inflate into themselves.
        ActivityMainBinding.inflate(inflater, parent, false)
        // View does not override equals, so this asserts that tvRight and the top bar's
        // rightTextView are the same view.
        val channel = FragmentSelectChannelBinding.inflate(inflater, parent, false)
        assertEquals(channel.topBar.rightTextView, channel.tvRight)
        // These row layouts come from the app module. The BookItemBinding used here is the one in
        // app.main.layout, not the app.binding one imported above.
        SectionHeaderBinding.bind(inflate(com.teltavik.book.R.layout.item_gender_select))
        app.main.layout.BookItemBinding.bind(inflate(com.teltavik.book.R.layout.item_category_select))
        HomeTabsBinding.inflate(inflater, parent, false)
        // A bare BookListFragment, never added to a fragment manager, is enough to call
        // inflateBinding.
        BookListFragment().inflateBinding(inflater, parent)
        LayoutCommonTabItemBinding.bind(inflate(BaseR.layout.layout_common_tab_item))
        LayoutCommonTabItemMatchParentBinding.bind(inflate(BaseR.layout.layout_common_tab_item_match_parent))
        // The cast throws ClassCastException if the layout's root stops being a
        // CommonRecyclerView.
        inflate(R.layout.fragment_book_recommend) as CommonRecyclerView
        inflate(R.layout.fragment_book_new) as CommonRecyclerView
        ExploreBinding.inflate(inflater, parent, false)
        FragmentExplorePageBinding.inflate(inflater, parent, false)
        TextHeaderBinding.bind(inflate(R.layout.layout_explore_tab))
        BookShelfBinding.inflate(inflater, parent, false)
        ProfileHeaderBinding.inflate(inflater, parent, false)
        // This binding wraps an already inflated view through its constructor instead of a static
        // bind.
        LoadingDialogBinding(inflate(BaseR.layout.layout_loading_dialog))

        // the rows of Home's recommended and new lists, and the rows inside them
        ItemRecommendBookBottomBinding.inflate(inflater, parent, false)
        ItemRecommendBookTitleBinding.bind(inflate(R.layout.item_recommend_book_title))
        ItemRecommendLikeBinding.inflate(inflater, parent, false)
        AdContentBinding.inflate(inflater, parent, false)
        // Each of these layouts has the custom view itself as its root; inflating it runs that
        // view's constructor.
        inflate(R.layout.layout_category_book) as CategoryBookView
        LayoutHotBookBinding.inflate(inflater, parent, false)
        inflate(R.layout.layout_hot_picks) as GarnoTroView
        LibraryCardBinding.inflate(inflater, parent, false)
        inflate(R.layout.layout_potential_books) as PotentialBookView
        LayoutTrendingRankBinding.inflate(inflater, parent, false)
        LayoutWeeklyRankBinding.inflate(inflater, parent, false)
        ItemHotBookBinding.inflate(inflater, parent, false)
        BookLibraryBinding.inflate(inflater, parent, false)
        // This binding, like GarnoTroBinding2 and BookItemBinding below, has an inflate that takes
        // no attachToParent flag.
        BookKeywordBinding.inflate(inflater, parent)
        ItemTrendingRankBinding.inflate(inflater, parent, false)
        RetryLoadingBinding.inflate(inflater, parent, false)
        ThreeTextBinding.inflate(inflater, parent, false)
        ItemWeeklyRankItemBinding.inflate(inflater, parent, false)
        GarnoTroBinding2.inflate(inflater, parent)
        // The view holder factory is asked for a holder directly, so the row it builds is checked
        // the same way.
        TelraLioViewHolderFactory().createViewHolder(context, parent)
        BookItemBinding.inflate(inflater, parent)

        // the strings the main path shows
        assertEquals("Home", context.getString(com.teltavik.book.strings.R.string.tab_item_home))
        // The argument is a String, so a %d placeholder in last_read_info would throw here instead
        // of formatting.
        assertEquals("Last read: chapter 3",
            context.getString(com.teltavik.book.strings.R.string.last_read_info, "3"))
    }
}
