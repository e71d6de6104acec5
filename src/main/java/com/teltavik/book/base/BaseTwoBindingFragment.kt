/*
 * Base fragment built on two view bindings, VA and VB, both given by the subclass. When the
 * framework calls onPrepare it shows a new RewardDialog as the loading dialog. When the remote
 * flag is on it registers a FragmentIdleLogger to report a screen view on the first idle. Its root
 * view consumes every touch that reaches it.
 */
package com.teltavik.book.base

import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import app.remoteconfig.RemoteSettings
import com.teltavik.book.base.dialog.RewardDialog
import com.evdetro.framework.core.mvi.SwingAsyncBaseFragment
import androidx.viewbinding.ViewBinding

abstract class BaseTwoBindingFragment<VA : ViewBinding, VB : ViewBinding> : SwingAsyncBaseFragment<VA, VB>(), LoadCallback, View.OnTouchListener {

    override fun onPrepare() {
        val rewardDialog = RewardDialog()
        setLoadingDialog(rewardDialog)
        rewardDialog.show(childFragmentManager, "LoadingDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (RemoteSettings.instance.enableScreenViewReport2) {
            Looper.myQueue().addIdleHandler(FragmentIdleLogger(this))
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
     * Returning true keeps touches from reaching views beneath this fragment.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return true
    }

}
