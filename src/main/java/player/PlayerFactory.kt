package player

import androidx.media3.exoplayer.ExoPlayer

/** Builds the ExoPlayer of a forwarder, which hears its events. */
class PlayerFactory(private val forwarder: PlayerEventForwarder) : () -> ExoPlayer {
    override fun invoke(): ExoPlayer =
        ExoPlayer.Builder(forwarder.context).build().also { it.addListener(forwarder) }
}
