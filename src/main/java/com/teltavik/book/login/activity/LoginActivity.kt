/*
 * Login screen opened by the "/login/main" route. Router injection fills the target route, its
 * bundle, the source page and two services before the view is built. onInitView copies the source
 * page into the view model state and mounts LoginMainFragment in the container. Activity results
 * go to the view model. When navigateOnDestroy is set and a target path exists, the target route
 * is opened after destruction.
 */
package com.teltavik.book.login.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.airbnb.mvrx.viewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltavik.book.base.BaseActivity
import com.teltavik.book.base.local.location.BookLocationClickListener
import com.teltavik.book.login.LoginViewModel
import com.teltavik.book.login.export.LoginService
import com.teltavik.book.login.fragment.LoginMainFragment
import androidx.viewbinding.ViewBinding
import router.ArouterNavigator
import com.teltavik.book.user.export.UserService
import databinding.ActivityLoginBinding

@Route(path = "/login/main", name = "登录页面")
class LoginActivity : BaseActivity<ViewBinding>() {

    @JvmField
    @Autowired(name = "extra_to")
    var targetPath: String? = null

    @JvmField
    @Autowired(name = "extra_to_bundle")
    var targetBundle: Bundle? = null

    @JvmField
    @Autowired(name = "/login/service")
    var loginService: LoginService? = null

    @JvmField
    @Autowired(name = "extra_from")
    var fromPage: String? = null

    @JvmField
    @Autowired(name = "/user/service")
    var userService: UserService? = null

    // When set, the target route is opened once this screen is destroyed.
    var navigateOnDestroy = false

    private val viewModel: LoginViewModel by viewModel()

    override fun onInitView() {
        setStatusBarDarkFont(true)
        viewModel.setState { copy(loginFrom = fromPage) }
        val tag = LoginMainFragment::class.simpleName
        // The binding is declared as ViewBinding, so it is cast to ActivityLoginBinding; this cast
        // holds only because createBinding inflates that type.
        val containerId = (binding as ActivityLoginBinding).fragmentContainerView.id
        supportFragmentManager.commit {
            // Replacing by tag leaves a single LoginMainFragment in the container rather than
            // stacking copies.
            replace(containerId, LoginMainFragment::class.java, null, tag)
        }
    }


    override fun onInitObserver(): Unit {
        // View model events are handled by a BookLocationClickListener bound to this activity.
        viewModel.observeEvents(BookLocationClickListener(this, 2))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results reach the view model only after the base class has handled them.
        viewModel.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both the flag and a non-null path are required; without a path nothing is opened.
        if (navigateOnDestroy && targetPath != null) {
            ArouterNavigator.getInstance()
            ArouterNavigator.build(targetPath!!)
                .apply {
                    // The bundle is optional: when it is null, the route is opened with no extras.
                    if (targetBundle != null) {
                        with(targetBundle as Bundle)
                    }
                }
                .navigation()
        }
    }

    override fun createBinding(): ViewBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    companion object {
        const val DEFAULT_VALUE2 = 0
    }
}
