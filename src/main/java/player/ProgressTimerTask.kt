package player

import java.util.TimerTask

/** Asks the player's handler, on its looper, to report the playback position. */
class ProgressTimerTask(private val musicPlayer: MusicPlayer) : TimerTask() {
    override fun run() {
        musicPlayer.handler.sendEmptyMessage(0)
    }
}
