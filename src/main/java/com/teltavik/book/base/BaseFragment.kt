/*
 * Base MVI fragment that wires a view model's one-off events and coroutines into its own
 * lifecycleScope, so the work stops when the fragment does. Subclasses call bindViewModel or
 * observeEvents once to start collection. They use coroutine or collectLatestViewState for async
 * work and state rendering. The loading dialog, idle screen-view report and touch-swallowing root
 * work as in the other base fragments.
 */
package com.teltavik.book.base

import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.remoteconfig.RemoteSettings
import com.teltavik.book.base.dialog.RewardDialog
import com.evdetro.framework.core.mvi.MviFragment
import com.evdetro.framework.core.mvi.MviViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import kotlinx.coroutines.flow.onEach
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding> :
    MviFragment<VB>(), LoadCallback, View.OnTouchListener {

    /** 扩展 [MviViewModel] 的协程收集逻辑 */
    fun MviViewModel<*, *, *>.observeEvents(onEvent: ((BaseEffect) -> Unit)? = null) {
        // launchIn ties collection to lifecycleScope, so the collection is cancelled when the
        // fragment is destroyed; calling this twice would start two collectors.
        events
            .onEach { effect -> this@BaseFragment.observeEventsEffect(effect, onEvent, false, this@BaseFragment) }
            .launchIn(this@BaseFragment.lifecycleScope)
    }

    /** Collects [viewModel]'s one-off events for this fragment; [onEvent] sees each first. */
    fun bindViewModel(viewModel: MviViewModel<*, *, *>, onEvent: ((BaseEffect) -> Unit)? = null) =
        viewModel.observeEvents(onEvent)

    /**
     * Runs [block] on the main thread while the fragment lives; a throw is shown as a toast of its
     * message and handed to [error].
     */
    fun coroutine(block: suspend CoroutineScope.() -> Unit, error: (Throwable) -> Unit) =
        lifecycleScope.launchCatch(Dispatchers.Main.immediate, CoroutineStart.DEFAULT, null, true, error, block)

    /** Runs [block] with each newest state of [viewModel] while the fragment lives. */
    fun <S : MavericksState> collectLatestViewState(viewModel: MavericksViewModel<S>, block: suspend (S) -> Unit) =
        lifecycleScope.launch { viewModel.stateFlow.collectLatest(block) }

    /**
     * Each call creates and shows a new RewardDialog, tagged LoadingDialog in the child fragment
     * manager, and keeps it as loadingDialog.
     */
    override fun onPrepare() {
        val rewardDialog = RewardDialog()
        loadingDialog = rewardDialog
        rewardDialog.show(childFragmentManager, "LoadingDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The handler runs once, when the main queue next goes idle, and reports this fragment's
        // screen view.
        if (RemoteSettings.instance.enableScreenViewReport2) {
            Looper.myQueue().addIdleHandler(BaseFragmentIdleLogger(this))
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
     * Returning true consumes touches reaching the root so they do not pass to views underneath.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return true
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached to an activity.
     */
    fun finishActivity() = requireActivity().finish()

}
