package player

/**
 * Passes the value to each listener's onVideoLoadedFraction, in iteration order.
 */
class VolumeNotifier(val holder: PlayerHolder, val seconds: Float) : Runnable {
    override fun run() {
        for (listener in holder.playerHost.listeners) {
            listener.onVideoLoadedFraction(holder.playerHost.getInstance(), seconds)
        }
    }
}
