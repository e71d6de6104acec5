package player

import listener.PlayerCallback
import listener.PlayerListener

/**
 * removeListener takes a PlayerCallback, while addListener takes a PlayerListener.
 */
interface PlayerBridge {
    fun addListener(listener: PlayerListener): Boolean
    fun removeListener(listener: PlayerCallback): Boolean
    fun cueVideo(videoId: String, startSeconds: Float)
    fun loadVideo(videoId: String, startSeconds: Float)
    fun pause()
}
