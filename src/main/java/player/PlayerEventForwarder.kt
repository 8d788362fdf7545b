package player

import android.content.Context
import app.billing.o_2
import app.billing.r0_2
import app.billing.u0_2
import app.logging.Logger2

class PlayerEventForwarder(val context: Context) : u0_2.b_2 {

    var delegate: u0_2.b_2? = null
    /**
     * Created on first access, from PlayerFactory given this forwarder.
     */
    val player: Lazy<o_2> = lazy(PlayerFactory(this))

    override fun r(state: Int) {
        // The delegate is notified before logging; for states 3 and 4, the current item's URI is
        // logged only when at least one media item exists.
        delegate?.r(state)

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

            val mediaItemsSize = player.value.b()
            if (mediaItemsSize > 0) {
                val currentMediaItem = player.value.i()
                Logger2.forest.debug("mediaUri: ${currentMediaItem.c?.a}")
                Logger2.forest.debug("--------------------")
            }
        }
    }

    override fun c(error: r0_2) {
        delegate?.c(error)
    }
}
