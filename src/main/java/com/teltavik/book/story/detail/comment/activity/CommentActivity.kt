/*
 * A screen registered with ARouter at "/comment/list" that receives a book under "extra_book" and
 * passes it to a CommentFragment placed in its container. It hands the same book back to the
 * caller when it closes. onInitView and finish both read book, so each uses whatever was injected
 * by that time, which may be null.
 */
package com.teltavik.book.story.detail.comment.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltavik.book.base.BaseActivity
import app.binding.RootFragmentPairBinding
import com.teltavik.book.story.detail.comment.fragment.CommentFragment
import com.teltavik.book.story.export.data.TelraLio

@Route(name = "评论列表", path = "/comment/list")
class CommentActivity : BaseActivity<ViewBinding>() {

    @JvmField
    @Autowired(name = "extra_book")
    var book: TelraLio? = null
    /**
     * Every close reports RESULT_OK and puts the current book under "extra_book", so a caller that
     * started this screen for a result always gets the book back.
     */
    override fun finish() {
        val intent = Intent()
        intent.putExtra("extra_book", book)
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }
    override fun onInitView() {
        showBackButton(true)
        val fm: FragmentManager = supportFragmentManager
        // The cast holds because createBinding always inflates RootFragmentPairBinding.
        val containerId: Int = (views as RootFragmentPairBinding).fragmentContainer.id
        val tag: String? = CommentFragment::class.simpleName
        val args = Bundle()
        args.putParcelable("extra_book", book)
        // replace removes any fragment already in the container. allowStateLoss = false makes the
        // commit throw if the activity state has already been saved.
        fm.commit(allowStateLoss = false) {
            replace<CommentFragment>(containerId, tag, args)
        }
    }
    override fun createBinding(): ViewBinding = RootFragmentPairBinding.inflate(layoutInflater)
}
