package com.teltavik.book.story.main.home.recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.e1_2
import com.airbnb.mvrx.fragmentViewModel
import com.teltavik.book.base.BaseFragment
import com.teltavik.book.base.share.book.BookActionCallback
import com.teltavik.book.base.share.book.BookEventCallback
import com.teltavik.book.base.share.book.ClickActionHandler
import com.teltavik.book.base.ui.CommonRecyclerViewHelper
import com.teltavik.book.story.detail.FragmentRefreshTask
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.ItemDiffCallback
import app.home.recommend.BookItemDiffCallback
import he.RecommendFooterDelegate
import ie.RecommendSectionDelegate
import app.recommend.RecommendTitleDelegate
import story.library.adapter.RecommendHeaderDelegate
import app.home.list.MultiTypeListAdapter
import app.recommend.RecommendBookDelegate
import app.recommend.RecommendGridDelegate
import app.recommend.RecommendListDelegate
import app.recommend.RecommendLikeDelegate
import app.recommend.RecommendBottomDelegate
import td.BookRecommendBinding
import adstate.AppOpenAdState

class BookRecommendFragment :
    BaseFragment<BookRecommendBinding>() {

    val viewModel: RecommendViewModel by fragmentViewModel()

    /**
     * One list adapter serves every section type; each item class must be registered before data
     * arrives or it has no delegate to render it.
     */
    val adapter = MultiTypeListAdapter<ItemDiffCallback>( BookItemDiffCallback(), 2 )

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BookRecommendBinding {
        val binding = BookRecommendBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * Delegates are registered before the helper attaches the adapter and before the first load is
     * requested, so no item arrives unregistered.
     */
    override fun setupRecyclerView() {
        adapter.apply {
            register(RecommendHeaderItem::class.java, RecommendHeaderDelegate())
            register(RecommendBottomItem::class.java,
                RecommendBottomDelegate()
            )
            register(RecommendTitleItem::class.java, RecommendTitleDelegate())
            register(RecommendLikeItem::class.java, RecommendLikeDelegate(
                BookEventCallback(this@BookRecommendFragment, 4),
                RecommendItemCallback(this@BookRecommendFragment)
            ))
            register(RecommendSectionItem::class.java, RecommendSectionDelegate())
            register(RecommendGridItem::class.java, RecommendGridDelegate())
            register(RecommendListItem::class.java, RecommendListDelegate())
            register(TelraLio::class.java,
                RecommendBookDelegate(
                    ClickActionHandler(this@BookRecommendFragment, 7),
                    1
                )
            )
            register(RecommendFooterItem::class.java, RecommendFooterDelegate())
        }
        CommonRecyclerViewHelper.setup(
            binding!!.root,
            adapter,
            FragmentRefreshTask(this@BookRecommendFragment, 4),
            RecommendLoadMoreTask(this@BookRecommendFragment),
            true,
            48
        )
        // Initial load is requested only after refresh and load-more handling are wired to the
        // list.
        viewModel.process(RecommendIntent.LoadData)
    }

    /**
     * Refresh runs only once the fragment has loaded, so the first resume does not duplicate the
     * LoadData request made in setup.
     */
    override fun onResume() {
        // The sync step below depends on a positive count and runs after the refresh request.
        if (this@BookRecommendFragment.isLoaded) {
            viewModel.process(RecommendIntent.Refresh)
            if (AppOpenAdState.counter.count() > 0) {
                viewModel.process(RecommendIntent.Sync)
            }
        }
        super.onResume()
    }

    /**
     * Visibility changes only sync, never refresh, and only while the counter is positive; both
     * true and false visibility are handled the same way.
     */
    override fun onVisibleChanged(visible: Boolean) {
        if (AppOpenAdState.counter.count() > 0) {
            viewModel.process(RecommendIntent.Sync)
        }
    }


    override fun observeViewModel() {
        e1_2.a(viewModel, BookActionCallback(this@BookRecommendFragment, 6))
    }

}
