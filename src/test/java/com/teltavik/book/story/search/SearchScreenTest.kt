package com.teltavik.book.story.search

import android.view.View
import android.view.inputmethod.EditorInfo
import com.teltavik.book.story.DiscoveryServer
import com.teltavik.book.story.DiscoveryServer.Companion.startApp
import com.teltavik.book.story.DiscoveryServer.Companion.waitUntil
import com.teltavik.book.story.R
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.search.activity.SearchBookActivity
import com.teltavik.book.story.search.fragment.SearchFragment
import app.dratetix.AppStorageHolder
import databinding.FragmentSearchBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.teltavik.book.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The app as Android starts it (AppTestRunner); the user taps Home's search bar.
@RunWith(AppTestRunner::class)
class SearchScreenTest {

    @get:Rule
    val server = DiscoveryServer(extraRomance = 11)

    @Test
    fun searchingShowsTheMatchingBooksAndKeepsTheWordInHistoryUntilCleared() {
        val main = startApp().get()
        waitUntil { main.findViewById<View>(R.id.search_view)?.isShown == true }
        main.findViewById<View>(R.id.search_view)!!.performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val controller = Robolectric.buildActivity(SearchBookActivity::class.java, intent)
        controller.setup()
        val fragment = controller.get().supportFragmentManager.findFragmentByTag("SearchFragment") as SearchFragment
        val binding = fragment.binding as FragmentSearchBinding
        // the default page: popular books from the server
        waitUntil { fragment.adapter.currentList.any { it is TelraLio } }

        binding.topBar.edit.setText("light")
        binding.topBar.edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // the list takes the state's books a moment later (its diff runs off the main thread)
        waitUntil { withStateOf(fragment).run { !isSearching && search == "light" && searchBooks == fragment.adapter.currentList.filterIsInstance<TelraLio>() } }
        assertEquals(listOf("Letters from the Lighthouse"), fragment.adapter.currentList.filterIsInstance<TelraLio>().map { it.name })
        assertEquals(listOf("light"), storedWords())

        // An empty box shows the default page again from its top, the word in its history.
        binding.topBar.clearIv.performClick()
        waitUntil { fragment.adapter.currentList.any { it is SearchHistory } }
        assertEquals(listOf("light"), fragment.adapter.currentList.filterIsInstance<SearchHistory>().single().history.map { it.content })

        val list = binding.commonRecyclerView.recyclerView
        waitUntil { list.findViewById<View>(R.id.delete_iv) != null }
        list.findViewById<View>(R.id.delete_iv).performClick()
        waitUntil { fragment.adapter.currentList.none { it is SearchHistory } }
        assertEquals(emptyList<String>(), storedWords())

        // The end of a longer result list loads its next page.
        binding.topBar.edit.setText("romance")
        binding.topBar.edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { withStateOf(fragment).run { !isSearching && search == "romance" } }
        binding.commonRecyclerView.binding.refreshLayout.autoLoadMore()
        waitUntil { fragment.adapter.currentList.count { it is TelraLio } == 11 }

        // Recreated (rotated), the screen keeps the one search page it restores.
        controller.recreate()
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is SearchFragment })
    }

    // Room refuses the main thread.
    private fun storedWords() = runBlocking(Dispatchers.IO) { AppStorageHolder.getSearchDao().getAll().map { it.content } }

    private fun withStateOf(fragment: SearchFragment) = com.airbnb.mvrx.withState(fragment.viewModel) { it }
}
