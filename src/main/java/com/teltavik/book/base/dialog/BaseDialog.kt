/*
 * Provides a DialogFragment base for Mavericks views whose layout comes from the constructor or
 * getLayoutId. show adds the fragment through a transaction and replaces any fragment with the
 * same tag. The volatile showing flag blocks repeat calls until onDismiss or onDestroyView clears
 * it. When the view is created, subclass hooks run in a fixed order, and onStart then applies the
 * back and outside-touch cancel rules. A child RewardDialog can be shown and hidden as a loading
 * indicator.
 */
package com.teltavik.book.base.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.airbnb.mvrx.MavericksView

open class BaseDialog constructor(
    @LayoutRes
    private val layoutId: Int
) : DialogFragment(), MavericksView {

    var loadingDialog: RewardDialog? = null

    fun showLoading() {
        // Any loading dialog already shown is dismissed first, so loadingDialog holds at most one.
        // It is shown in childFragmentManager, so it belongs to this dialog.
        loadingDialog?.dismiss()
        loadingDialog = RewardDialog().apply {
            show(this@BaseDialog.childFragmentManager, "LoadingDialog")
        }
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    @Volatile
    private var showing = false // 标记是否正在显示，防止连续调用导致的竞争条件

    open val cancelable: Boolean = true // 控制back取消

    open val canceledOnTouchOutside: Boolean = true // 控制点击外部取消弹框

    open val dialogTag: String? = null // 指定Tag，保证同类弹框唯一

    /**
     * MavericksView requires this method; subclasses that override it must call super, which does
     * nothing here.
     */
    @CallSuper
    override fun invalidate() {}

    override fun dismiss() {
        // Dismissing is skipped once the fragment is detached or hidden, and any exception from
        // the fragment manager is only printed.
        if (!isDetached && !isHidden) {
            try {
                super.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val dialog: Dialog? = dialog
        if (dialog == null) {
            // With no Dialog, the fragment shows its view as ordinary fragment content instead.
            showsDialog = false
        }
        val mDialogWindow = dialog?.window
        if (mDialogWindow != null) {
            try {
                // Android accepts requestFeature only before content is set on the window, so this
                // is done ahead of the super call.
                mDialogWindow.requestFeature(Window.FEATURE_NO_TITLE)
            } catch (e: Exception) {
                Log.e("BaseDialogFragment", "requestFeature exception : $e")
            }
        }
        super.onActivityCreated(savedInstanceState)
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        showing = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        showing = false
    }

    override fun onStart() {
        try {
            super.onStart()
            // These are applied after super.onStart. Subclasses change them by overriding the
            // cancelable properties or the should methods.
            isCancelable = shouldCancelOnBack()
            dialog?.setCanceledOnTouchOutside(shouldCancelOnTouchOutside())
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("BaseDialogFragment", "onStart exception, exception message = ${e.message}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Call order is onBindView, initView, observeViewModel, loadData, then onPreShow, then onPostShow.
        onBindView(view)
        initView(view)
        observeViewModel()
        loadData()
        onPreShow()
        onPostShow()
    }

    /**
     * 绑定view和事件
     */
    protected open fun onBindView(view: View) {}

    /** Sets up the views of a dialog that works with a view model. */
    open fun initView(view: View) {}

    /** Subscribes to the view model's state. */
    open fun observeViewModel() {}

    /** Starts the first load. */
    open fun loadData() {}

    /**
     * 显示在指定fragmentManager中
     * 指定tag可保证在当前页面只显示当前类型的弹框
     */
    open fun showIn(fragmentManager: FragmentManager) {
        show(fragmentManager, dialogTag)
    }

    /**
     * 显示dialog
     */
    override fun show(fragmentManager: FragmentManager, tag: String?) {
        // A second call while the first show is pending or on screen does nothing.
        if (showing || isAdded || isVisible) return
        showing = true // 设置显示标志为true，防止连续调用
        val transaction = fragmentManager.beginTransaction()
        // Removing an existing fragment with the same tag in the same transaction keeps one dialog
        // per dialogTag.
        val prev = fragmentManager.findFragmentByTag(tag)
        if (prev != null) {
            transaction.remove(prev)
        }
        try {
            // Container id 0 adds the fragment without placing its view in a layout, so it appears
            // only through its Dialog. Allowing state loss keeps a show after onSaveInstanceState
            // from throwing.
            transaction.add(0, this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
            dismiss()
        }
    }


    fun dismissDialog() {
        // This calls DialogFragment.dismiss directly, without the detached and hidden check in
        // dismiss, and it also closes any loading dialog.
        super.dismiss()
        hideLoading()
    }

    /**
     * dialog 展示时初始化界面
     */
    protected open fun onPreShow() {}

    /**
     * dialog 展示后执行的任务
     */
    protected open fun onPostShow() {}

    /**
     * 是否可以通过back取消弹框
     */
    protected open fun shouldCancelOnBack(): Boolean {
        return cancelable
    }

    /**
     * 是否在dialog外触摸取消弹框
     */
    protected open fun shouldCancelOnTouchOutside(): Boolean {
        return canceledOnTouchOutside
    }

    /**
     * 布局文件id
     */
    open fun getLayoutId(): Int {
        return layoutId
    }
}
