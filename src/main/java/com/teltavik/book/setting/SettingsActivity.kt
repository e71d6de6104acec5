/*
 * Settings screen built on PreferenceSwitchesBinding. It shows the cache size from
 * SettingViewModel, binds three preference switches to UserProfileProvider, and wires rows for
 * clearing cache, font size, logout and account deletion. onInitData asks the view model for the
 * size, and onInitObserver writes each new non-null size into the title text. The logout and
 * account-security rows are shown only while loginService.startLoginFlow returns true, and this is
 * checked again on every resume.
 */
package com.teltavik.book.setting

import android.view.View
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.viewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import handler.HttpRouteCallback
import com.teltavik.book.base.BaseActivity
import com.teltavik.book.login.export.LoginService
import com.evdetro.framework.core.utils.ViewUtils
import app.prefs.UserProfileProvider
import androidx.viewbinding.ViewBinding
import app.settings.layout.PreferenceSwitchesBinding

@Route(path = "/setting/main", name = "设置")
class SettingsActivity : BaseActivity<ViewBinding>() {

    /**
     * The view model is created through the Mavericks viewModel delegate, starting from
     * SettingState.
     */
    private val viewModel: SettingViewModel by viewModel()

    /**
     * Must be injected before onInitView or onResume run, or reading the lateinit field throws.
     */
    @Autowired(name = "/login/service")
    lateinit var loginService: LoginService

    companion object {
        @JvmField
        val DEFAULT_VALUE3 = 0
    }

    override fun onInitData() {
        viewModel.handleAction(SettingAction.GetCacheSize)
    }

    override fun onInitObserver() {
        // The unique key contains this activity instance, so a recreated activity subscribes
        // again; the null initial size is skipped.
        viewModel.onEach(SettingState::cacheSize, UniqueOnly("setting_get_cache_size_$this")) {
            if (it != null) {
                (binding as PreferenceSwitchesBinding).titleText.text = it
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Checked again on each resume, so returning from sign-in or logout updates both rows
        // without recreating the screen.
        if (loginService.startLoginFlow(this)) {
            (binding as PreferenceSwitchesBinding).tvLogout.visibility = View.VISIBLE
        } else {
            (binding as PreferenceSwitchesBinding).tvLogout.visibility = View.GONE
        }
        // The account-security row (delete account) is shown with logout, for a signed-in user.
        findViewById<View>(R.id.cr_account_security).visibility = (binding as PreferenceSwitchesBinding).tvLogout.visibility
    }

    override fun onInitView() {
        setStatusBarDarkFont(true)
        setImmerseLayout((binding as PreferenceSwitchesBinding).topBar)
        (binding as PreferenceSwitchesBinding).devCl.visibility = View.GONE
        ViewUtils.setThrottleClickListener((binding as PreferenceSwitchesBinding).devCl) {
        }
        ViewUtils.setThrottleClickListener((binding as PreferenceSwitchesBinding).crClearCache) {
            // Clearing cache is offered only when startLoginFlow returns true. Confirming
            // dispatches ClearCache, and the recalculated size reaches the title through the
            // observer.
            if (loginService.startLoginFlow(this@SettingsActivity)) {
                val fragment = ClearCacheBottomSheetDialogFragment()
                fragment.setOnClearCacheListener(object : ClearCacheBottomSheetDialogFragment.IClearCacheListener {
                    override fun onClear() {
                        viewModel.handleAction(action = SettingAction.ClearCache(this@SettingsActivity))
                    }
                })
                fragment.show(supportFragmentManager, "")
            }
        }
        (binding as PreferenceSwitchesBinding).thirdSwitch.setDefaultSwitchStatus(
            UserProfileProvider().isEnableNotification
        ) // 通知
        (binding as PreferenceSwitchesBinding).thirdSwitch.setSwitchListener(object : SettingSwitchListener() {
            // Each switch starts from the stored preference and writes every change straight back
            // through a new UserProfileProvider.
            override fun switchChanged(isChecked: Boolean) {
                UserProfileProvider().isEnableNotification = isChecked
            }
        })

        (binding as PreferenceSwitchesBinding).secondSwitch.setDefaultSwitchStatus(
            UserProfileProvider().isEnableMobileData
        ) // Mobile Data
        (binding as PreferenceSwitchesBinding).secondSwitch.setDividerVisibility(false)
        (binding as PreferenceSwitchesBinding).secondSwitch.setSwitchListener(object : SettingSwitchListener() {
            override fun switchChanged(isChecked: Boolean) {
                UserProfileProvider().isEnableMobileData = isChecked

            }
        })
        (binding as PreferenceSwitchesBinding).firstSwitch.setDefaultSwitchStatus(
            UserProfileProvider().isEnableAutoPay
        ) // Auto Pay
        (binding as PreferenceSwitchesBinding).firstSwitch.setDividerVisibility(false)
        (binding as PreferenceSwitchesBinding).firstSwitch.setSwitchListener(object : SettingSwitchListener() {
            override fun switchChanged(isChecked: Boolean) {
                UserProfileProvider().isEnableAutoPay = isChecked

            }
        })
        ViewUtils.setThrottleClickListener((binding as PreferenceSwitchesBinding).tvLogout) {
            // Log out: confirm, then loginService.logout() (HttpRouteCallback 3 → FunctionDispatcher 2)
            HttpRouteCallback(this@SettingsActivity, 3).invoke(it)
        }
        // Account security opens the delete-account page, where the first commit's settings sent it.
        ViewUtils.setThrottleClickListener(findViewById(R.id.cr_account_security)) {
            ARouter.getInstance().build("/setting/delete").navigation()
        }
        ViewUtils.setThrottleClickListener((binding as PreferenceSwitchesBinding).fontCl) {
            FontSizeSheetDialog().show(supportFragmentManager, "FontSizeSheetDialog")
        }
        // Same check as in onResume, so the logout row is set correctly before the first resume.
        if (loginService.startLoginFlow(this)) {
            (binding as PreferenceSwitchesBinding).tvLogout.visibility = View.VISIBLE
        } else {
            (binding as PreferenceSwitchesBinding).tvLogout.visibility = View.GONE
        }

    }

    /**
     * Every binding cast in this class depends on this returning a PreferenceSwitchesBinding.
     */
    override fun createBinding(): ViewBinding {
        return PreferenceSwitchesBinding.inflate(layoutInflater)
    }
}
