/*
 * Declares the player operations the other code calls: registering and removing listeners, cueing
 * or loading a video by id at a start second, and pausing playback.
 */
package player

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

/**
 * removeListener takes a YouTubePlayerCallback, while addListener takes a YouTubePlayerListener.
 */
interface PlayerBridge {
    fun addListener(listener: YouTubePlayerListener): Boolean
    fun removeListener(listener: YouTubePlayerCallback): Boolean
    fun cueVideo(videoId: String, startSeconds: Float)
    fun loadVideo(videoId: String, startSeconds: Float)
    fun pause()
}
