package com.teltavik.book.base

import android.os.Bundle
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.teltavik.book.base.dialog.RewardDialog
import com.teltavik.book.base.local.location.BookLocationClickListener
import com.teltavik.book.login.LoginViewModel
import com.evdetro.framework.core.mvi.SwingBaseActivity
import com.evdetro.framework.core.utils.LogUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.remoteconfig.RemoteSettings
import com.gyf.immersionbar.ImmersionBar

/**
 * @describe 基类Activity
 */
abstract class BaseActivity<VB : ViewBinding> : SwingBaseActivity<VB>(), LoadCallback {
    companion object {
        public const val DEFAULT_VALUE = 0
    }

    /**
     * Events are collected in lifecycleScope, so collection stops when this activity is destroyed;
     * the optional observer runs before the shared base handling.
     */
    public fun LoginViewModel.observeEvents(observer: BookLocationClickListener? = null) {
        events
            .onEach { effect ->
                observer?.invoke(effect)
                handleBaseEffect(effect, this@BaseActivity)
            }.launchIn(lifecycleScope)
    }


    override fun onPrepare() {
        loadingDialog = RewardDialog()
        loadingDialog?.show(supportFragmentManager, "LoadingDialog")
    }

    // Pairs with onPrepare: dismisses the loading dialog it showed.
    // Pairs with onPrepare: dismisses the loading dialog it showed.
    override fun onRelease() {
        dismissLoadingDialog()
    }

    // Shows or hides the action bar's up (back) arrow; without an action bar nothing changes.
    fun showBackButton(show: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(show)
    }

    // Lets the content keep clear of the status bar instead of drawing beneath it.
    fun fitsSystemWindow(fits: Boolean) {
        ImmersionBar.with(this).fitsSystemWindows(fits).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtils.v("BaseActivity", "onCreate start: ${System.currentTimeMillis()}")
        super.onCreate(savedInstanceState)
        LogUtils.v("BaseActivity", "onCreate end: ${System.currentTimeMillis()}")
        // The idle handler is registered only when the remote screen-view report flag is on, so it
        // runs after the first frame's queued work drains.
        if (RemoteSettings.instance.enableScreenViewReport2) {
            Looper.myQueue()
                .addIdleHandler(ActivityIdleHandler(this))
        }
        // The open transition is set after super.onCreate so it applies to this activity's entry
        // animation.
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit)
        LogUtils.v("BaseActivity", "onCreate end2: ${System.currentTimeMillis()}")
    }

    override fun finish() {
        // 防止退出时还有软键盘
        val inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding the keyboard needs a focused view with a window token; without one there is
        // nothing to dismiss.
        if (inputMethodManager.isActive && currentFocus != null) {
            if (currentFocus!!.windowToken != null) {
                inputMethodManager.hideSoftInputFromWindow(
                    currentFocus!!.windowToken,
                    DEFAULT_VALUE
                )
            }
        }
        // The close transition must follow super.finish to override the default exit animation.
        super.finish()
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit)
    }
}
