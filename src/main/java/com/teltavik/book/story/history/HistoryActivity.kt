/*
 * Hosts the history screen at route /history/list: view setup turns the status bar font dark, then
 * puts a HistoryFragment in the binding's fragment container, tagged with its simple class name.
 */
package com.teltavik.book.story.history

import androidx.fragment.app.commit
import com.alibaba.android.arouter.facade.annotation.Route
import com.evdetro.framework.core.mvi.SwingBaseActivity
import app.binding.FragmentPairBinding

@Route(path = "/history/list", name = "历史阅读")
class HistoryActivity : SwingBaseActivity<FragmentPairBinding>() {

    override fun onInitView() {
        setStatusBarDarkFont(true)
        // Uses replace so the container holds only this fragment when setup runs again.
        supportFragmentManager.commit {
            replace(
                views.fragmentContainer.id,
                HistoryFragment::class.java,
                null,
                HistoryFragment::class.simpleName
            )
        }
    }

    override fun createBinding(): FragmentPairBinding {
        val inflate = FragmentPairBinding.inflate(layoutInflater)
        return inflate
    }
}
