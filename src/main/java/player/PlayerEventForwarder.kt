/*
 * Forwards ExoPlayer state changes and errors to an optional delegate Player.Listener. It then
 * logs the state by name and, on ready or ended, the URI of the current item. It holds its player
 * lazily, built by a PlayerFactory that is given this forwarder.
 */
package player

import android.content.Context
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.logging.Logger2

class PlayerEventForwarder(val context: Context) : Player.Listener {

    var delegate: Player.Listener? = null
    val player: Lazy<ExoPlayer> = lazy(PlayerFactory(this))

    override fun onPlaybackStateChanged(state: Int) {
        // The delegate runs before the logging, so it sees each change first. With no delegate
        // set, only the logging happens.
        delegate?.onPlaybackStateChanged(state)

        val stateString = when (state) {
            1 -> "STATE_IDLE"
            2 -> "STATE_BUFFERING"
            3 -> "STATE_READY"
            4 -> "STATE_ENDED"
            else -> "STATE_UNKNOWN($state)"
        }
        Logger2.forest.debug("playbackState: $stateString")

        if (state == 3 || state == 4) {
            Logger2.forest.debug("-----------onPlaybackStateChanged-----------")

            val mediaItemsSize = player.value.mediaItemCount
            if (mediaItemsSize > 0) {
                val currentMediaItem = player.value.currentMediaItem
                Logger2.forest.debug("mediaUri: ${currentMediaItem?.localConfiguration?.uri}")
                Logger2.forest.debug("--------------------")
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        delegate?.onPlayerError(error)
    }
}
