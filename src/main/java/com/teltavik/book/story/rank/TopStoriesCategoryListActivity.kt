/*
 * Hosts the top-stories list of one category in a screen opened by route. The category arrives as
 * the "extra_category" extra, which start() puts in. The layout root is a FragmentContainerView
 * that the binding wraps, and onInitView adds the list fragment into it, passing the same category
 * on as a fragment argument.
 */
package com.teltavik.book.story.rank

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import app.binding.DualFragmentPairBinding
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltavik.book.base.BaseActivity
import com.teltavik.book.story.R
import com.evdetro.framework.core.utils.LogUtils
import router.ArouterNavigator

@Route(
    path = "/book/top/stories",
    name = "热门作品分类列表")
class TopStoriesCategoryListActivity : BaseActivity<ViewBinding>() {

    /**
     * Matched by name to the extra that start() puts in; it stays null when the extra is absent
     * and is passed on to the fragment as it is.
     */
    @JvmField
    @Autowired(name = "extra_category")
    var category: String? = null

    companion object {
        /** Opens the top-stories list of one category through this activity's route. */
        fun start(category: String) {
            // Path and extra name must match the @Route path and the @Autowired name above.
            ArouterNavigator.getInstance().build("/book/top/stories")
                .withString("extra_category", category)
                .navigation()
        }
    }

    override fun createBinding(): ViewBinding {
        // The layout root must be a FragmentContainerView, or the cast below throws a
        // ClassCastException.
        val view: View = layoutInflater.inflate(R.layout.activity_top_stories_category_list, null, false)
            ?: throw NullPointerException("rootView")
        val container = view as FragmentContainerView
        // The same container serves as both root and second fragment, so the fragment is added
        // into the root view itself.
        return DualFragmentPairBinding(container, container)
    }

    override fun onInitView() {
        LogUtils.i("TopStories") { "addFragment" }
        val containerId = (views as DualFragmentPairBinding).secondFragment.id
        val tag = TopStoriesCategoryListFragment::class.simpleName
        val args = Bundle().apply {
            putString("extra_category", category)
        }
        // Adds the fragment without checking for an existing one under the same tag, which is the
        // fragment class's simple name.
        supportFragmentManager.commit {
            add(
                containerId,
                TopStoriesCategoryListFragment::class.java,
                args,
                tag
            )
        }
    }
}
