/*
 * Delivers a fixed video duration in seconds to each listener of the holder's player host, in
 * order.
 */
package player

class VideoDurationNotifier(val holder: PlayerHolder, val seconds: Float) : Runnable {
    override fun run() {
        for (listener in holder.playerHost.listeners) {
            listener.onVideoDuration(holder.playerHost.getInstance(), seconds)
        }
    }
}
