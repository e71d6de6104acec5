/*
 * Base fragment whose root is the framework loader layout, bound as LoaderViewBinding, while
 * subclasses bring their own content binding VB. When the framework calls onPrepare it shows a
 * RewardDialog as the loading dialog. It reports a screen view on the first idle when the remote
 * flag is on, and its root view swallows touches.
 */
package com.teltavik.book.base

import app.loaderbinding.LoaderViewBinding
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import app.remoteconfig.RemoteSettings
import com.teltavik.book.base.dialog.RewardDialog
import com.evdetro.framework.R
import com.evdetro.framework.core.mvi.SwingAsyncBaseFragment
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<VB : ViewBinding> : SwingAsyncBaseFragment<VB, LoaderViewBinding>(), LoadCallback, View.OnTouchListener {

    override val layoutId: Int
        get() = R.layout.loader_view

    override fun bindView(view: View): LoaderViewBinding = LoaderViewBinding.bind(view)

    /**
     * Each call creates and shows a new RewardDialog, tagged LoadingDialog in the child fragment
     * manager, after registering it with the base class.
     */
    override fun onPrepare() {
        val rewardDialog = RewardDialog()
        setLoadingDialog(rewardDialog)
        rewardDialog.show(childFragmentManager, "LoadingDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (RemoteSettings.instance.enableScreenViewReport2) {
            Looper.myQueue().addIdleHandler(ComponentIdleHandler(this))
        }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnTouchListener(this)
    }

    /**
     * Returning true consumes every touch that reaches the root, so it never falls through to
     * views beneath this fragment.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return true
    }
}
