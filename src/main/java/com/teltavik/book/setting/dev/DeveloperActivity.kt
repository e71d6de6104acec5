/*
 * Developer settings screen at /setting/dev that shows the current backend environment and opens a
 * picker when its row is tapped. On setup it stores "prod" if nothing is saved, then renders the
 * label from the provider.
 */
package com.teltavik.book.setting.dev

import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltavik.book.base.BaseActivity
import com.teltavik.book.base.ui.dialog.DialogCallback
import com.teltavik.book.login.export.LoginService
import com.teltavik.book.setting.databinding.ActivityDevBinding
import com.evdetro.framework.core.utils.ViewUtils
import app.prefs.UserProfileProvider
import androidx.viewbinding.ViewBinding

@Route(path = "/setting/dev", name = "Dev设置")
class DeveloperActivity : BaseActivity<ViewBinding>() {


    @Autowired(name = "/login/service")
    @JvmField
    var loginService: LoginService? = null

    override fun onInitView() {
        setStatusBarDarkFont(true)
        // binding is typed as ViewBinding, so each use casts it to ActivityDevBinding, matching
        // what createBinding inflates.
        setImmerseLayout((binding as ActivityDevBinding).topBar)
        var env = UserProfileProvider().currentEnv ?: ""
        // Fall back to prod when no environment is stored yet
        if (env.isEmpty()) {
            UserProfileProvider().currentEnv = "prod"
        }
        // The label rereads the provider instead of using env, so a just-stored "prod" is shown
        // while env keeps its empty value.
        showCurrentEnv()
        ViewUtils.setThrottleClickListener((binding as ActivityDevBinding).envCl, DialogCallback(this, 4))
    }

    @SuppressLint("SetTextI18n")
    fun showCurrentEnv() {
        val binding = binding as ActivityDevBinding
        binding.envTv.text = "当前环境:" + UserProfileProvider().currentEnv

    }

    override fun createBinding(): ViewBinding = ActivityDevBinding.inflate(layoutInflater)
}
