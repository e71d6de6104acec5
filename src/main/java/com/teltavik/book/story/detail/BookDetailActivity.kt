/*
 * Shows the book detail page by placing a single BookInfoFragment in the activity's container. The
 * launching intent's extras are passed unchanged as the fragment's arguments.
 */
package com.teltavik.book.story.detail

import androidx.fragment.app.commit
import app.binding.ActivityBookDetailBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltavik.book.base.BaseActivity

/**
 * Hosts the book detail page: every book row opens "/book/detail" with "extra_book_id" (and
 * "extra_book", "extra_rec_id", "extra_from", "extra_gender"), which reach [BookInfoFragment] as
 * its arguments.
 */
@Route(path = "/book/detail", name = "书籍详情")
class BookDetailActivity : BaseActivity<ActivityBookDetailBinding>() {

    override fun onInitView() {
        // The check for an existing fragment matters when the activity is recreated. The fragment
        // manager has then restored the fragment, and replacing it with a fresh one would lose its
        // state.
        if (supportFragmentManager.findFragmentById(views.fragmentContainer.id) == null) {
            supportFragmentManager.commit {
                replace(views.fragmentContainer.id, BookInfoFragment::class.java, intent.extras,
                    BookInfoFragment::class.simpleName)
            }
        }
    }

    override fun createBinding(): ActivityBookDetailBinding = ActivityBookDetailBinding.inflate(layoutInflater)
}
