package com.teltavik.book.user.message

import androidx.fragment.app.add
import androidx.fragment.app.commit
import com.airbnb.mvrx.viewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltavik.book.base.BaseActivity
import app.databinding.ConstraintFragmentBinding

/**
 * Registered with ARouter under this path, so the message screen can be opened by path without
 * referencing this class.
 */
@Route(path = "/user/message", name = "用户消息")
class MessageActivity : BaseActivity<ConstraintFragmentBinding>() {
    private val viewModel: MessageViewModel by viewModel()

    override fun onInitView() {
        setStatusBarDarkFont(true)
        // The simple class name serves as the fragment tag.
        val tag = MessageFragment::class.simpleName
        if (supportFragmentManager.findFragmentByTag(tag) != null) return

        supportFragmentManager.commit {
            add<MessageFragment>(views.fragmentContainer.id, tag)
        }
    }

    override fun createBinding(): ConstraintFragmentBinding {
        return ConstraintFragmentBinding.inflate(layoutInflater)
    }
}
