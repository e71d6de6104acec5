/*
 * Hosts the recommendation feed, a single recycler whose rows come from RecommendViewModel and are
 * drawn by delegates chosen by item class. initView registers the delegates, wires the recycler
 * with a refresh task and a load-more action, and asks the view model for a first refresh.
 * Resuming and visibility changes send further refresh or ad intents, and invalidate passes the
 * view model's state to BookActionCallback.
 */
package com.teltavik.book.story.main.home.recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.teltavik.book.base.BaseFragment
import com.teltavik.book.base.share.book.BookActionCallback
import com.teltavik.book.base.share.book.BookEventCallback
import com.teltavik.book.base.share.book.ClickActionHandler
import app.rank.WeeklyRankAdapter
import app.ui.adapter.CategoryBookAdapter
import app.home.adapter.HotBookAdapter
import book.ad.BookNativeAdDelegate
import garnotro.GarnoTroAdapterDelegate
import home.adapter.PotentialBooksAdapter
import recommendlist.InterestedTagDelegate
import story.library.adapter.LibraryCardDelegate
import com.teltavik.book.base.ui.CommonRecyclerView
import com.teltavik.book.base.ui.setupRecycler
import com.teltavik.book.story.R
import com.teltavik.book.story.detail.FragmentRefreshTask
import com.teltavik.book.story.export.data.TelraLio
import app.home.recommend.BookItemDiffCallback
import app.recommend.RecommendTitleDelegate
import app.home.list.MultiTypeListAdapter
import app.recommend.RecommendLikeDelegate
import app.recommend.RecommendBottomDelegate
import app.binding.BookRecommendBinding
import adstate.AppOpenAdState

class BookRecommendFragment :
    BaseFragment<BookRecommendBinding>() {

    /**
     * fragmentViewModel scopes the view model to this fragment, so it is not shared with other
     * fragments.
     */
    val viewModel: RecommendViewModel by fragmentViewModel()

    val adapter = MultiTypeListAdapter(BookItemDiffCallback())

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BookRecommendBinding {
        // Inflated with attachToRoot false because the fragment attaches the view itself, and the
        // cast throws if the layout's root is not a CommonRecyclerView.
        val binding = BookRecommendBinding(inflater.inflate(R.layout.fragment_book_recommend, container, false) as CommonRecyclerView)
        return binding
    }

    override fun initView() {
        // Delegates are registered before the recycler is set up and before the first refresh is
        // requested, so they are in place when items first arrive.
        adapter.apply {
            register(LibraryBooks::class.java, LibraryCardDelegate())
            register(RecommendBottom::class.java,
                RecommendBottomDelegate()
            )
            register(RecommendTitle::class.java, RecommendTitleDelegate())
            register(TrendingRankData::class.java, InterestedTagDelegate(
                BookEventCallback(this@BookRecommendFragment, 4),
                RecommendRetryAction(this@BookRecommendFragment)
            ))
            register(WeeklyRankItem::class.java, WeeklyRankAdapter())
            register(CategoryBooks::class.java, CategoryBookAdapter())
            register(GarnoTroBooks::class.java, GarnoTroAdapterDelegate())
            register(PotentialBooks::class.java, PotentialBooksAdapter())
            register(RecommendBooks::class.java, HotBookAdapter())
            register(TelraLio::class.java,
                RecommendLikeDelegate(
                    addLibClick = { ClickActionHandler(this@BookRecommendFragment, 7)(it) }
                )
            )
            register(BookNativeAd::class.java, BookNativeAdDelegate())
        }
        binding.rootView.setupRecycler(
            adapter,
            FragmentRefreshTask(this@BookRecommendFragment, 4),
            { viewModel.onAction(RecommendIntent.GetMoreRecommendBook) }
        )
        viewModel.onAction(RecommendIntent.RecommendRefreshAction(false))
    }

    override fun onResume() {
        // Guarded by isLoaded from BaseFragment, so while it is false this method sends neither a
        // refresh nor an ad request.
        if (this@BookRecommendFragment.isLoaded) {
            viewModel.onAction(RecommendIntent.RecommendRefreshAction(false))
            // Ads are requested only when the counter is positive, so a count of 0 sends nothing
            // and a count of 3 sends one GetAds.
            if (AppOpenAdState.counter.count() > 0) {
                viewModel.onAction(RecommendIntent.GetAds)
            }
        }
        super.onResume()
    }

    override fun onVisibleChanges(visible: Boolean) {
        // The visible flag is not read, so this check runs on every visibility change, whether the
        // fragment is shown or hidden.
        if (AppOpenAdState.counter.count() > 0) {
            viewModel.onAction(RecommendIntent.GetAds)
        }
    }


    override fun invalidate() {
        // withState hands the view model's current state to BookActionCallback at the moment
        // invalidate runs.
        withState(viewModel, BookActionCallback(this@BookRecommendFragment, 6))
    }

}
