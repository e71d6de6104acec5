/*
 * Hosts the download management screen by adding DownloadMainFragment into the second container of
 * a DualFragmentBinding. The activity-scoped DownloadMainViewModel is touched first so it exists
 * before the child fragments look it up. On recreation the fragment manager restores the fragment,
 * so the add is skipped.
 */
package com.teltavik.book.story.download.activity

import android.os.Bundle
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.viewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltavik.book.base.BaseActivity
import com.teltavik.book.story.download.fragment.main.DownloadMainFragment
import com.teltavik.book.story.download.fragment.main.DownloadMainViewModel
import app.binding.DualFragmentBinding

@Route(path = "/downloadManage/list")
class DownloadManageActivity : BaseActivity<ViewBinding>() {

    private val viewModel: DownloadMainViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fitsSystemWindow(true)
        // Creates the activity-scoped view model that the child fragments look up
        viewModel
        // The cast holds because createBinding below always returns a DualFragmentBinding.
        val binding = views as DualFragmentBinding
        // The fragment is only added on a fresh start, because after a restore the fragment
        // manager already holds the fragment and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                // The fragment gets an empty Bundle as its arguments and the class simple name as
                // its tag.
                add(binding.secondFragment.id, DownloadMainFragment::class.java, Bundle(), DownloadMainFragment::class.simpleName)
            }
        }
    }


    override fun createBinding(): ViewBinding {
        return DualFragmentBinding.inflate(layoutInflater)
    }
}
