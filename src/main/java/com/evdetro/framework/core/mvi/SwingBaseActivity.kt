/*
 * A base activity for view-binding screens. onCreate injects routing, builds the binding, sets its
 * root as the content view, then sets up the status bar and calls the subclass hooks in the order
 * view, data, observer, listener. Each of these steps is timed and logged. The activity also holds
 * an optional loading dialog and can move a view below the status bar.
 */
package com.evdetro.framework.core.mvi

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.mvrx.MavericksView
import com.gyf.immersionbar.ImmersionBar
import com.teltavik.book.base.dialog.RewardDialog
import com.evdetro.framework.R
import com.evdetro.framework.core.utils.DisplayUtils
import com.evdetro.framework.core.utils.LogUtils
import androidx.viewbinding.ViewBinding
import router.ArouterNavigator
import tech.okcredit.layout_inflator.OkLayoutInflater

/**
 * @desc BaseActivity controller
 */
abstract class SwingBaseActivity<VB : ViewBinding> : AppCompatActivity(), MavericksView {

    companion object {
        const val DEFAULT_VALUE = 0
    }
    override fun invalidate() {}


    /**
     * Set in onCreate, so reading it or binding before then throws.
     */
    lateinit var views: VB

    /** The screen's binding under the name the activities read. */
    val binding: VB
        get() = views
    /**
     * Public so callers can assign the dialog that dismissLoadingDialog closes.
     */
    var loadingDialog: RewardDialog? = null

    private val asyncLayoutInflater: OkLayoutInflater by lazy {
        OkLayoutInflater(this)
    }

    /**
     * Starts a new ImmersionBar setup, so calling it after onCreate replaces the non-dark font set
     * there.
     */
    fun setStatusBarDarkFont(darkFont: Boolean) {
        val statusBarTextDark = darkFont
        //此处设置状态栏字体颜色
        ImmersionBar.with(this).statusBarDarkFont(statusBarTextDark).init()
    }
    /**
     * Does nothing when no dialog is set, and it clears the field so a dismissed dialog is not
     * kept.
     */
    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }


    abstract fun createBinding(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ArouterNavigator.getInstance().inject(this)
        val startTime = System.currentTimeMillis()
        // Built before setContentView, which needs its root, and before the hooks, which may read
        // views.
        views = createBinding()
        LogUtils.getInstance().loge("SwingBaseActivity#createBinding: ${System.currentTimeMillis() - startTime}")
        val startTime2 = System.currentTimeMillis()
        setContentView(views.root)
        LogUtils.d("SwingBaseActivity#setContentView: ${System.currentTimeMillis() - startTime2}")
        val startTime3 = System.currentTimeMillis()
        initImmersiveStatusBar()
        LogUtils.d("SwingBaseActivity#initImmersiveStatusBar: ${System.currentTimeMillis() - startTime3}")
    }

    fun initImmersiveStatusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false) // 如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
            .statusBarView(R.id.statusBarView)
            .keyboardEnable(true)
            .init()
        // 需要代码放在 immersionBar 方法之后
        onInitView()
        onInitData()
        onInitObserver()
        onInitListener()
    }

    /**
     * 对Activity设置沉浸状态栏
     * view 沉浸内容
     */
    fun setImmerseLayout(view: View) {
        // For example, a 24 px status bar turns a top padding of 8 into 32.
        val statusBarHeight: Int =  DisplayUtils.getStatusBarHeight(getWindow(), this)
        view.setPadding(view.getPaddingStart(), statusBarHeight + view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom())
        // Only a fixed height grows, so 48 becomes 72 with a 24 px bar. MATCH_PARENT and
        // WRAP_CONTENT are negative and stay as they are.
        if (view.getLayoutParams().height > 0) {
            view.getLayoutParams().height = view.getLayoutParams().height + statusBarHeight
        }
    }

    //初始化View
    open fun onInitView() {}

    //初始化数据
    open fun onInitData() {}

    //初始化Observer
    open fun onInitObserver() {}

    open fun onInitListener() {}
}
