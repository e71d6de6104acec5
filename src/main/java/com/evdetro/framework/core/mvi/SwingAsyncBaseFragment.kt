package com.evdetro.framework.core.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksView
import com.teltavik.book.base.dialog.RewardDialog
import androidx.viewbinding.ViewBinding
import router.ArouterNavigator
import tech.okcredit.layout_inflator.OkLayoutInflater

/**
 * @desc 用于兼容异步布局加载Fragment
 */
abstract class SwingAsyncBaseFragment<VB : ViewBinding,VC : ViewBinding> : Fragment(), MavericksView {

    override fun invalidate() {}


    lateinit var binding: VB
    private var loadingDialog: RewardDialog? = null

    private var loaded: Boolean = false

    /**
     * 抽象：提供 ViewBinding 创建
     */
    abstract fun bindView(view: View): VC

    /**
     * 抽象：提供内容的 ViewBinding（加载完成后替换占位布局）
     */
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * 获取布局 ID（子类传入）
     */
    open val layoutId: Int
        get() = 0

    fun setLoadingDialog(dialog: RewardDialog?) {
        loadingDialog = dialog
    }

    fun onRelease() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Lazy 初始化兼容异步布局构造器
     */
    private val layoutInflater by lazy {
        // Created lazily on the first onCreateView, because activity is null before the fragment
        // is attached.
        OkLayoutInflater(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        ArouterNavigator.getInstance().inject(this)
        // The layout from layoutId is shown at once as a placeholder. layoutId defaults to
        // 0, so subclasses must override it.
        val loadingView = inflater.inflate(layoutId, container, false)!!
        bindView(loadingView)
        // 加载完成后替换
        createBinding(inflater, container).also { binding = it }.root.let { view ->
            val parent = loadingView as ViewGroup
            // The root of that layout must be a ViewGroup. removeAllViewsInLayout skips requesting
            // a layout pass, and the addView below requests one.
            parent.removeAllViewsInLayout()
            parent.addView(view)
            // This step runs only on the first completed inflation of this fragment instance.
            if (!loaded) {
                loaded = true
                isVisible()
            }
        }
        return loadingView
    }

    /**
     * The content binding exists by now, so the hooks run in the same order as in
     * SwingBaseActivity: observers first, then listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitObserver()
        onInitListener()
    }

    open fun onInitObserver() {}

    open fun onInitListener() {}
}
