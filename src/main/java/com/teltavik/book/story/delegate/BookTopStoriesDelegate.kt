/*
 * Shows the top-stories block: a horizontal row of story cards, a left-arrow animation and a more
 * button. The row is filled by a nested MultiTypeAdapter that draws each TelraLio with
 * BookImageTitleDelegate. bind reads a per-locale ActionSettings flag to decide whether the arrow
 * plays. It also swaps in a new scroll listener on each bind and wires the more button to open the
 * category list.
 */
package com.teltavik.book.story.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.book.base.local.AppLocalConfigManager
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.list.BookHomeListFragment
import com.evdetro.framework.core.utils.AppContext
import databinding.ItemBookListTopStoriesBinding
import views.gone
import views.visible
import app.home.list.BindingViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import story.item.BookListTopStories as BookTopStoriesItem
import com.teltavik.book.story.rank.TopStoriesCategoryListActivity as TopStoryListActivity
import multitype.AdapterDelegate
import multitype.MultiTypeAdapter
import storage.ActionSettings

class BookTopStoriesDelegate(listener: BookHomeListFragment) : AdapterDelegate<Any, RecyclerView.ViewHolder>() {
    /**
     * Only one adapter is made for each delegate, and every holder this delegate binds shares it,
     * so all of them show the stories of the latest bind.
     */
    private val storiesAdapter: MultiTypeAdapter = MultiTypeAdapter()

    init {
        storiesAdapter.register(TelraLio::class.java, BookImageTitleDelegate(listener))
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return BindingViewHolder(
            ItemBookListTopStoriesBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun bind(viewHolder: RecyclerView.ViewHolder, dataItem: Any) {
        val item = dataItem as BookTopStoriesItem
        val vh = viewHolder as BindingViewHolder<ItemBookListTopStoriesBinding>
        // When stories is null, the adapter is left as it is, so a reused holder keeps its earlier
        // cards.
        item.stories?.let {
            // A null layoutManager means the holder is new. Setup runs only once per view, and
            // later binds only swap the items.
            if (vh.binding.bookTopStoriesRecycler.layoutManager == null) {
                vh.binding.bookTopStoriesRecycler.isNestedScrollingEnabled = true
                vh.binding.bookTopStoriesRecycler.adapter = storiesAdapter
                vh.binding.bookTopStoriesRecycler.layoutManager =
                    LinearLayoutManager(AppContext.context, LinearLayoutManager.HORIZONTAL, false).apply {
                        // This lets the outer list prefetch the first two cards of this nested row
                        // before it scrolls into view.
                        initialPrefetchItemCount = 2
                    }
            }
            storiesAdapter.items = it
            // The whole items list is replaced, so every card is redrawn.
            storiesAdapter.notifyDataSetChanged()
        }

        // The locale key joins country and language with an underscore, for example "US" and "en"
        // give "US_en". Both the settings flag and the scroll listener use this key.
        val currentLang = AppLocalConfigManager.currentCountryLang.country + "_" + AppLocalConfigManager.currentCountryLang.lang
        val scrollListener =
            BookTopStoriesScrollListener(item, vh, currentLang)


        val actionSetting = ActionSettings(currentLang)
        // Once the flag is set for this locale, the arrow is stopped and hidden instead of played.
        if (actionSetting.knownTopBookLeftScroll) {
            vh.binding.leftArrow.cancelAnimation()
            vh.binding.leftArrow.gone()
        } else {
            vh.binding.leftArrow.playAnimation()
            vh.binding.leftArrow.visible()
            // The delayed hide runs on the main dispatcher with the same locale key and holder. It
            // starts on every bind that shows the arrow.
            CoroutineScope(Dispatchers.Main).launch {
                hideLeftArrowAfterDelay(currentLang, vh)
            }
        }

        // Each bind removes the listener of the previous bind before adding its own, so a reused
        // holder keeps one listener.
        (vh.binding.bookTopStoriesRecycler.tag as? RecyclerView.OnScrollListener)?.let {
            vh.binding.bookTopStoriesRecycler.removeOnScrollListener(it)
        }
        // The tag is the only record of the attached listener, and the next bind uses it to find
        // and remove that listener.
        vh.binding.bookTopStoriesRecycler.tag = scrollListener
        vh.binding.bookTopStoriesRecycler.addOnScrollListener(scrollListener)
        // The click uses the category of the item bound last, and it does nothing while that item
        // has no stories.
        vh.binding.tvMore.setOnClickListener {
            item.stories?.let {
                TopStoryListActivity.start(item.category)
            }
        }
    }
}
