/*
 * Base Mavericks fragment that injects router fields, builds its view from a ViewBinding the
 * subclass supplies, and then runs the initView, initData and observeViewModel hooks in that order
 * once the view exists. A loaded flag makes onVisibleChanges fire a single time, on the first
 * resume. When the fragment is not yet visible at that point, the call is posted to the root view.
 * The fragment also keeps an optional loading dialog that onRelease dismisses, and a helper that
 * pads a view below the status bar.
 */
package com.evdetro.framework.core.mvi

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksView
import com.teltavik.book.base.dialog.RewardDialog
import com.evdetro.framework.core.utils.DisplayUtils
import com.evdetro.framework.core.utils.LogUtils
import androidx.viewbinding.ViewBinding
import router.ArouterNavigator
import tech.okcredit.layout_inflator.OkLayoutInflater

/**
 * @desc BaseFragment controller
 */
abstract class MviFragment<VB : ViewBinding> : Fragment(), MavericksView {

    /**
     * Mavericks calls this when subscribed state changes; it does nothing here, so subclasses that
     * render state override it.
     */
    override fun invalidate() {}


    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    var loadingDialog: RewardDialog? = null

    /**
     * Created lazily, because activity is null until the fragment is attached.
     */
    private val asyncInflater by lazy {
        OkLayoutInflater(activity)
    }

    /**
     * Clearing the field after dismissing makes a second call do nothing.
     */
    fun onRelease() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Set by onResume and not cleared by the code here, so later resumes skip the first-visible
     * callback.
     */
    protected var loaded: Boolean = false

    /** True from the first resume on, once the first visible callback has been made. */
    val isLoaded: Boolean
        get() = loaded


    /**
     * Called from onCreateView, and the returned root becomes the fragment's view.
     */
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * Runs first of the three hooks in onViewCreated, before initData.
     */
    open fun initView() {}

    open fun initData() {}

    /** Subscribes the view to its view model's state; runs after initData. */
    open fun observeViewModel() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
         // Runs before inflateBinding, so whatever it sets on this fragment is in place for the
         // binding and the later hooks.
         ArouterNavigator.getInstance().inject(this)
        this.binding = inflateBinding(inflater, container)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The hooks run here so the view hierarchy already exists.
        initView()
        initData()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // The first-visible callback fires only once per fragment instance, on its first resume.
        if (!loaded) {
            loaded = true
            if (isVisible) {
                onVisibleChanges(isVisible)
            } else {
                // If the fragment is not yet visible at resume, the callback is posted to the root
                // view's queue and reports true regardless.
                binding!!.root.post {
                    onVisibleChanges(true)
                }
            }
        }
    }

    /**
     * Called at most once per instance, from onResume; does nothing unless overridden.
     */
    open fun onVisibleChanges(visible: Boolean) {

    }


    /**
     * 对Window设置全局沉浸状态栏
     * window
     */
    fun setImmersiveLayout(window: Window, view: View, setHeight: Boolean) {
        // This is the status bar height, which is added to the top padding below.
        val msw = DisplayUtils.getStatusBarHeight(window, requireContext())
        LogUtils.getInstance()
            .logd("setImmerseLayout", "statusH: $msw device:${Build.MANUFACTURER} ${Build.VERSION.SDK_INT}")
        // The status bar height is added to the existing top padding, so a second call pads again;
        // for example, 8 becomes 8 + 24 = 32 and then 56.
        view.setPadding(
            view.paddingStart,
            msw + view.paddingTop,
            view.paddingEnd,
            view.paddingBottom
        )
        // Callers can pass setHeight false to pad without growing the height. Only fixed positive
        // heights grow, for example 56 + 24 = 80.
        if (setHeight && view.layoutParams.height > 0) {
            view.layoutParams.height = view.layoutParams.height + msw
        }
    }
}
