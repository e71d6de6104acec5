package ui.pooling

import android.view.View
import androidx.customview.poolingcontainer.PoolingContainerListener
import androidx.core.view.allViews
import androidx.customview.poolingcontainer.R

private val listenerHolderTag = R.id.pooling_container_listener_holder_tag

private val isPoolingContainerTag = R.id.is_pooling_container_tag

/**
 * Dispatches a call to [PoolingContainerListener.onRelease] to all listeners of this [View] and
 * its descendants.
 */
internal fun View.dispatchRelease() {
    // Views that have no holder get an empty one attached, so after a release every view in the
    // subtree carries a holder tag.
    allViews.forEach { view ->
        val holder =
            view.getTag(listenerHolderTag) as PoolingListenerHolder?
                ?: PoolingListenerHolder().also { view.setTag(listenerHolderTag, it) }
        // Dispatch from last to first
        holder.listeners.let { for (i in it.indices.reversed()) it[i].onRelease() }
    }
}
