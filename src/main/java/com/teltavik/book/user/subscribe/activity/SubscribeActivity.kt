/*
 * Hosts a SubscribeFragment on the screen registered under the ARouter path on the class.
 * createBinding inflates the layout and pairs its root with the fragment container in a
 * ConstraintFragmentPairBinding; onInitView casts the stored binding back to that type and places
 * the fragment.
 */
package com.teltavik.book.user.subscribe.activity

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import com.alibaba.android.arouter.facade.annotation.Route
import app.databinding.ConstraintFragmentPairBinding
import com.teltavik.book.base.BaseActivity
import com.teltavik.book.user.R
import com.teltavik.book.user.subscribe.fragment.SubscribeFragment
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding

@Route(path = "/user/subscribe", name = "用户订阅页")
class SubscribeActivity : BaseActivity<ViewBinding>() {

    override fun onInitView() {
        setStatusBarDarkFont(false)
        val tag = SubscribeFragment::class.simpleName
        supportFragmentManager.commit {
            // replace clears any fragment already in the container, so only one SubscribeFragment
            // sits there under its simple-name tag.
            replace(
                (views as ConstraintFragmentPairBinding).fragmentContainer.id,
                SubscribeFragment::class.java,
                null,
                tag
            )
        }
    }

    override fun createBinding(): ViewBinding {
        val view: View = layoutInflater.inflate(R.layout.activity_subscribe, null, false)
        val fragmentContainer = R.id.fragment_container
        val container = ViewBindings.findChildViewById<FragmentContainerView>(view, fragmentContainer)
        // A missing container fails at once with the ID's resource name instead of yielding a
        // binding with no container.
        if (container == null) {
            val resourceName = view.resources.getResourceName(fragmentContainer)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return ConstraintFragmentPairBinding(view as ConstraintLayout, container)
    }
}
