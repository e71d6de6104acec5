package player

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge

/**
 * Holds the player host whose listeners the notifier runnables call with the host's player.
 */
class PlayerHolder(val playerHost: YouTubePlayerBridge.YouTubePlayerBridgeCallbacks)
