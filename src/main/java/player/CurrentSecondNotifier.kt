/*
 * Reports a fixed playback second to each listener of the holder's player host, in iteration
 * order.
 */
package player

class CurrentSecondNotifier(val holder: PlayerHolder, val seconds: Float) :
    Runnable {
    override fun run() {
        for (listener in holder.playerHost.listeners) {
            listener.onCurrentSecond(holder.playerHost.getInstance(), seconds)
        }
    }
}
