/*
 * Hosts the search screen. createBinding inflates a root layout that holds one fragment container,
 * and onInitView adds a SearchFragment into that container, tagged with its simple class name. The
 * from field is filled in from the "extra_from" extra by ARouter injection.
 */
package com.teltavik.book.story.search.activity

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltavik.book.base.BaseActivity
import com.teltavik.book.story.search.fragment.SearchFragment
import app.binding.RootFragmentBinding as ActivitySearchListBinding

@Route(name = "作品搜索页面", path = "/book/search")
class SearchBookActivity: BaseActivity<ViewBinding>() {

    @JvmField
    @Autowired(name = "extra_from")
    var from: String? = null

    override fun createBinding(): ViewBinding {
        val rootBinding = ActivitySearchListBinding.inflate(layoutInflater)

        return rootBinding
    }

    override fun onInitView() {
        setImmersive(true)

        val fragmentManager = supportFragmentManager
        // The cast works because createBinding returned this binding type.
        val containerViewId = (views as ActivitySearchListBinding).fragmentContainer.id

        val fragmentTag = SearchFragment::class.simpleName
        // After the activity is recreated, the fragment manager restores the tagged fragment, so
        // adding it again would stack a second SearchFragment on top.
        if (fragmentManager.findFragmentByTag(fragmentTag) != null) return
        val args = Bundle()
        fragmentManager.beginTransaction().apply {
            add(containerViewId, SearchFragment::class.java, args, fragmentTag)
            commit()
        }
    }

}
