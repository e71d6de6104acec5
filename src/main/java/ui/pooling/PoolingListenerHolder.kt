/*
 * Per-view listener list that dispatchRelease stores as a view tag and calls from last to first.
 */
package ui.pooling

import androidx.customview.poolingcontainer.PoolingContainerListener

public class PoolingListenerHolder {
    internal val listeners = ArrayList<PoolingContainerListener>()
}
