/*
 * Hosts BookTagFragment in its root view and holds the book tag the fragment reads. ARouter fills
 * bookTag from the launching intent, and the fragment reads the tag back by casting its activity,
 * so a missing tag reaches the list as null.
 */
package com.teltavik.book.story.tag.activity

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltavik.book.base.BaseActivity
import com.teltavik.book.story.export.data.BookTag
import com.teltavik.book.story.tag.fragment.BookTagFragment
import androidx.fragment.app.add
import androidx.fragment.app.commit
import app.binding.FragmentOnlyBinding as ActivityBookTagBinding

@Route(path = "/book/tag", name = "标签列表")
class BookTagActivity : BaseActivity<ViewBinding>() {

    @JvmField
    @Autowired(name = "key_book_tag")
    var bookTag: BookTag? = null

    override fun onInitView() {
        setImmersive(true)
        // The list reads the tag from this activity.
        if (supportFragmentManager.findFragmentById(views.root.id) != null) return
        supportFragmentManager.commit { add<BookTagFragment>(views.root.id) }
    }

    /**
     * The root of this binding is the container whose id onInitView uses.
     */
    override fun createBinding(): ViewBinding {
        return ActivityBookTagBinding.inflate(layoutInflater)
    }

}
