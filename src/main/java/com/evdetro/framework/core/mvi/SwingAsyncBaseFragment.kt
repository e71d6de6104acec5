package com.evdetro.framework.core.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.z_2
import com.airbnb.mvrx.DeliveryMode
import com.airbnb.mvrx.f0_2
import com.teltavik.book.base.dialog.RewardDialog
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.PropertyReference1Impl
import kotlinx.coroutines.d2_2
import m1.BindingHolder
import router.ArouterNavigator
import tech.okcredit.layout_inflator.OkLayoutInflater

/**
 * @desc 用于兼容异步布局加载Fragment
 */
abstract class SwingAsyncBaseFragment<VB : BindingHolder,VC : BindingHolder> : Fragment(),f0_2 {

    override fun c(): String = f0_2.a_2.a(this).d

    override fun l(
        viewModel: MviViewModel,
        prop1: PropertyReference1Impl,
        deliveryMode: DeliveryMode,
        action: Function2<Object, *, d2_2>,
    ): d2_2 = f0_2.a_2.d(this, viewModel, prop1, deliveryMode, action)

    override fun h(): z_2 = f0_2.a_2.b(this)

    override fun j() {}

    override fun n() = f0_2.a_2.h(this)


    private var binding: VC? = null
    private var loadingDialog: RewardDialog? = null

    private var loaded: Boolean = false

    /**
     * 抽象：提供 ViewBinding 创建
     */
    abstract fun bindView(view: View): VC

    /**
     * 获取布局 ID（子类传入）
     */
    open fun getLayoutId(): Int {
        return 0
    }

    fun onRelease() {
        loadingDialog?.m()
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
        // The layout from getLayoutId is shown at once as a placeholder. getLayoutId defaults to
        // 0, so subclasses must override it.
        val loadingView = inflater.inflate(getLayoutId(), container, false)!!
        bindView(loadingView)
        // 异步加载完成后替换
        layoutInflater.f(container) { view ->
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
}
