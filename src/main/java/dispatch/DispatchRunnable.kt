/*
 * Defers a tab action until the runnable runs, choosing it by caseId.
 */
package dispatch

import app.main.layout.HomeTabsBinding
import app.tab.TabConfig
import com.teltavik.book.main.TabSelectRunnable

/**
 * Runnables posted on the main tab bar, chosen by caseId.
 */
class DispatchRunnable(private val binding: HomeTabsBinding, private val caseId: Int) : Runnable {
    override fun run() {
        // Only 5 does anything; any other caseId matches no branch and returns. TabConfig is built
        // fresh from the root's context on each run.
        when (caseId) {
            // A category was handed to the tabs: the explore (classification) tab is selected.
            5 -> TabSelectRunnable(binding, TabConfig(binding.root.context).explore.index).run()
        }
    }
}
