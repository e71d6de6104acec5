/*
 * Declares a router destination that takes an optional category and title through autowired
 * fields, and hosts the category list fragment. createBinding inflates the layout and wraps its
 * root as a fragment container. onInitView adds BookCategoryFragment into that root's id, and the
 * fragment later reads both fields back from this activity.
 */
package com.teltavik.book.story.category.activity

import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import app.binding.FragmentContainerBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltavik.book.base.BaseActivity
import com.teltavik.book.story.R
import com.teltavik.book.story.export.data.BookCategory
import com.teltavik.book.story.category.fragment.BookCategoryFragment
import androidx.fragment.app.add
import androidx.fragment.app.commit

@Route(path = "/book/category", name = "分类列表")
class BookCategoryActivity : BaseActivity<ViewBinding>() {
    /**
     * Both route extras are optional, so either field may stay null when the caller leaves it out.
     */
    @JvmField
    @Autowired(name = "key_book_category", required = false)
    var category: BookCategory? = null

    @JvmField
    @Autowired(name = "/book/category/title", required = false)
    var title: String? = null
    override fun onInitView() {
        setImmersive(true)
        // The list reads the category and title from this activity.
        if (supportFragmentManager.findFragmentById(views.root.id) != null) return
        supportFragmentManager.commit { add<BookCategoryFragment>(views.root.id) }
    }

    override fun createBinding(): ViewBinding {
        val view: View = layoutInflater.inflate(R.layout.activity_book_category, null, false)
            ?: throw NullPointerException("rootView")
        // The cast throws ClassCastException if the layout's root view is not a
        // FragmentContainerView.
        return FragmentContainerBinding(view as FragmentContainerView)
    }
}
