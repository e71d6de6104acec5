/*
 * Serves the "/user/profile" route by hosting ProfileFragment in a single container.
 */
package com.teltavik.book.user.me

import androidx.fragment.app.commit
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltavik.book.base.BaseActivity
import com.teltavik.book.login.export.LoginService
import app.databinding.ConstraintFragmentHostBinding

@Route(path = "/user/profile")
class ProfileActivity :
    BaseActivity<ConstraintFragmentHostBinding>() {

    /**
     * Set by the injector, which builds this same path; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Autowired(name = "/login/service")
    lateinit var loginService: LoginService

    override fun onInitView() {
        setStatusBarDarkFont(true)
        // After recreation the fragment manager restores the tagged fragment, so this lookup keeps
        // a second copy from being added.
        if (supportFragmentManager.findFragmentByTag(ProfileFragment::class.simpleName) == null) supportFragmentManager.commit {
            replace(
                views.fragmentContainer.id,
                ProfileFragment::class.java,
                null,
                ProfileFragment::class.simpleName
            )
        }
    }

    override fun createBinding(): ConstraintFragmentHostBinding =
        ConstraintFragmentHostBinding.inflate(layoutInflater)
}
