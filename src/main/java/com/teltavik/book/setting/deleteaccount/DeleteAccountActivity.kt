/*
 * Runs the account deletion screen. createBinding requires a top bar and one row in the inflated
 * layout and wraps them in a SettingsSectionBinding. onInitView casts back to that binding and
 * hands the row's click to DeleteAccountClickListener. onInitObserver follows the view model's
 * event field. On success it shows a toast, logs out through LoginService and closes the screen.
 * On failure it shows the error message. The view model must be created before the observer is
 * registered, which the lazy delegate handles on first access.
 */
package com.teltavik.book.setting.deleteaccount

import android.widget.LinearLayout
import android.widget.Toast
import app.settings.layout.SettingsSectionBinding
import com.airbnb.mvrx.viewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.login.export.LoginService
import com.teltavik.book.base.ui.CommonRow
import com.teltavik.book.base.ui.CommonTopBar
import com.evdetro.framework.core.mvi.SwingBaseActivity
import com.evdetro.framework.core.utils.ToastUtils
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding

/**
 * Registers the screen with ARouter under "/setting/delete".
 */
@Route(path = "/setting/delete", name = "注销账号")
class DeleteAccountActivity : SwingBaseActivity<ViewBinding>() {

    /**
     * Mavericks creates this view model lazily on first access and keeps it across configuration
     * changes.
     */
    internal val viewModel: DeleteAccountViewModel by viewModel()

    override fun onInitView() {
        val binding = binding as SettingsSectionBinding
        val topBar = binding.topBar
        setImmerseLayout(topBar)

        binding.row.setOnClickListener(DeleteAccountClickListener(this, 0))
    }

    override fun onInitObserver() {
        // uniqueOnly delivers each distinct event value once, so recreating the screen does not
        // replay a success or failure already handled.
        viewModel.onEach(DeleteAccountViewState::event, uniqueOnly()) { event ->
            when (event) {
                is DeleteAccountEvent.DeleteAccountSuccess -> {
                    Toast.makeText(this, "注销成功", Toast.LENGTH_LONG).show()
                    // The account is gone: end its session here too and leave the page.
                    ARouter.getInstance().navigation(LoginService::class.java)?.logout()
                    finish()
                }
                is DeleteAccountEvent.DeleteAccountFailed -> {
                    // Shows the msg carried by DeleteAccountFailed, which onDelete copies from the
                    // failed API result.
                    ToastUtils.show(event.msg)
                }
                else -> {}
            }
        }
    }

    /**
     * Same lookup pattern as elsewhere: each required child is found by id, and a missing one
     * throws with its resource name.
     */
    override fun createBinding(): ViewBinding {
        val inflater = layoutInflater
        val view = inflater.inflate(com.teltavik.book.setting.R.layout.activity_account_security, null, false)
        var id: Int
        val account_security_top_bar =
            ViewBindings.findChildViewById<CommonTopBar>(view, com.teltavik.book.setting.R.id.account_security_top_bar)
        id = com.teltavik.book.setting.R.id.account_security_top_bar
        if (account_security_top_bar == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        val cr_account_security = ViewBindings.findChildViewById<CommonRow>(view, com.teltavik.book.setting.R.id.cr_account_security)
        id = com.teltavik.book.setting.R.id.cr_account_security
        if (cr_account_security == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        // The layout's root must be a LinearLayout or this cast throws.
        return SettingsSectionBinding(
            (view as LinearLayout),
            account_security_top_bar, cr_account_security
        )
    }

    companion object {
        const val NO_RESULT = 0
    }

}
