/*
 * Plays one AudioItem at a time through an ExoPlayer and reports state and progress to a single
 * PlaybackCallback. setCurrentAudio stores the item and calls release. release discards any old
 * player, gets a new one from a PlayerEventForwarder whose delegate is playerListener, and
 * prepares a progressive source with playWhenReady set. On STATE_READY that listener marks the
 * item prepared and calls startPlay2, which starts a 50 ms progress timer; pause2, suspend and
 * release stop that timer. ProgressHandler reaches the player only through a weak reference.
 */
package player

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import app.context.AppContextProvider
import audio.AudioItem
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import java.lang.ref.WeakReference
import java.util.Timer
import app.logging.Logger2

class MusicPlayer {
    companion object {
        /**
         * This is a lazy singleton. The MusicPlayer is built on the thread that first reads
         * instance.value, and that thread needs a Looper for the handler below.
         */
        val instance = lazy { MusicPlayer() }
    }

    var player: ExoPlayer? = null
    var progressTimer: Timer? = null
    var progressTask: ProgressTimerTask? = null
    lateinit var mCurrentAudio: AudioItem
    /**
     * setCurrentAudio resets this flag. While it is false, startPlay2 rebuilds the player through
     * release instead of playing.
     */
    var prepared = false
    var loaded = false
    var playbackState = 1
    var callback: PlaybackCallback? = null

    /**
     * Looper.myLooper() is null on a thread without a Looper, so constructing MusicPlayer there
     * throws. The weak owner reference keeps the handler from holding the player alive.
     */
    val handler = ProgressHandler(Looper.myLooper()!!).also {
        it.owner = WeakReference(this)
    }

    interface PlaybackCallback {
        fun onReady()
        fun onPause()
        fun onError()
        fun onSuspend()
        fun onProgress(progress: Long)
        fun onEnded()
        fun onStateChanged(state: Int)
    }

    class ProgressHandler(looper: Looper) : Handler(looper) {
        var owner: WeakReference<MusicPlayer?>? = null

        override fun handleMessage(msg: Message) {
            val mp = owner?.get()
            if (mp != null) {
                // Only message 0 is handled. Other what values are ignored, and so is any message
                // that arrives after the owner is collected or while no player exists.
                if (msg.what == 0 && mp.player != null) {
                    val position = mp.player!!.currentPosition
                    // Reaching the duration pauses playback, and fires onPause, before progress is
                    // reported. A duration of 0 makes every position count, so the first message
                    // pauses.
                    if (position >= mp.mCurrentAudio.getDuration()) {
                        mp.pause2()
                    }
                    // In STATE_ENDED the full duration is reported instead of the position. For
                    // example, duration 30000 with position 29980 reports 30000.
                    if (mp.player != null && mp.player!!.playbackState == 4) {
                        mp.callback?.onProgress(mp.mCurrentAudio.getDuration())
                    } else {
                        mp.callback?.onProgress(position)
                    }
                }
            }
        }
    }

    fun setCurrentAudio(audio: AudioItem) {
        Logger2.forest.debug("method->setCurrentMusic url: downloadUrl: ${audio.getUrl()}")

        mCurrentAudio = audio
        prepared = false
        loaded = false
        SystemClock.elapsedRealtime()
        release()
    }

    /** The ExoPlayer of the current recording, null before the first one is set. */
    val internalPlayer: ExoPlayer?
        get() = player

    /** Who hears this player's events (the same slot as callback). */
    var listener: PlaybackCallback?
        get() = callback
        set(value) {
            callback = value
        }

    /** Loads [audio] and plays it from the start. */
    fun play(audio: AudioItem) {
        setCurrentAudio(audio)
    }

    /**
     * This only pauses through pause2: the player and its item stay loaded, the timer stops and
     * onPause fires.
     */
    fun stop() {
        pause2()
    }

    fun startPlay2() {
        Logger2.forest.info("startPlay()")
        // Cancelling first keeps repeated STATE_READY events from stacking timers.
        stopProgressTimer()
        if (player != null) {
            if (prepared) {
                try {
                    val position = instance.value.player?.currentPosition ?: 0L
                    // Playing again after the end restarts from 0. For example, position 30000
                    // with duration 30000 seeks back to 0 before play.
                    if (position >= mCurrentAudio.getDuration()) {
                        Logger2.forest.info("seekTo")
                        player!!.seekTo(0L)
                    }
                    player!!.play()
                    Logger2.forest.info("startMusicTimer")
                    progressTimer = Timer()
                    val task = ProgressTimerTask(this)
                    progressTask = task
                    // A new ProgressTimerTask runs every 50 ms with no initial delay. It is
                    // cancelled only through stopProgressTimer.
                    progressTimer?.schedule(task, 0L, 50L)
                    callback?.onReady()
                } catch (e: Exception) {
                    Logger2.forest.error(e, "start Exception")
                    release()
                }
            } else {
                // Not being prepared, for example after STATE_ENDED, means the item is reloaded.
                // The playWhenReady flag set in release then starts it on the next STATE_READY.
                release()
            }
        }
    }

    fun pause2() {
        if (player != null) {
            Logger2.forest.info("pause()")
            player!!.pause()
            stopProgressTimer()
            callback?.onPause()
        }
    }

    fun suspend() {
        if (player != null) {
            player!!.pause()
            stopProgressTimer()
            callback?.onSuspend()
        }
    }

    fun stopProgressTimer() {
        Logger2.forest.info("stopMusicTimer()")
        // Both fields are set to null after cancelling so that a later startPlay2 creates fresh
        // ones. When nothing is running, the null checks skip every call.
        progressTask?.cancel()

        progressTask = null
        progressTimer?.cancel()
        progressTimer?.purge()
        progressTimer = null
    }

    val playerListener: Player.Listener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            this@MusicPlayer.callback?.let {
                error.message
                it.onError()
            }
        }

        override fun onPlaybackStateChanged(state: Int) {
            playbackState = state
            Logger2.forest.info("playbackState: $state")

            // State 3 marks the player prepared and starts it unless paused; state 4 clears prepared, so the
            // next startPlay2 rebuilds the player.
            if (playbackState == 3) {
                Logger2.forest.info("STATE_READY")
                if (!loaded) {
                    loaded = true
                }
                prepared = true
                // pause() clears playWhenReady, so a READY event that comes after a pause does not
                // resume playback.
                if (player?.playWhenReady == true) startPlay2()
            }

            if (playbackState == 4) {
                Logger2.forest.info("STATE_ENDED isLoop: false hasPrepared: $prepared")
                prepared = false
                callback?.onEnded()
            }
            callback?.onStateChanged(playbackState)
        }
    }

    fun release() {
        stopProgressTimer()
        try {
            player?.stop() //停止
            player?.release() //释放资源

        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.e("stop & release: null")
        } finally {
            player = null
        }

        // Each call creates a new forwarder and player. The delegate is set before player.value is
        // first read.
        val playerEventForwarder = PlayerEventForwarder(AppContextProvider.context)
        playerEventForwarder.delegate = playerListener
        player = playerEventForwarder.player.value

        if (player != null) {
            try {
                if (player!!.isPlaying) {
                    player?.stop()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logger2.e("stop & release: null")
            }
        }

        try {
            val extractorsFactory = DefaultExtractorsFactory()
            synchronized(extractorsFactory) {
                extractorsFactory.setConstantBitrateSeekingEnabled(true)
            }
            val factory = ProgressiveMediaSource.Factory(
                AppContextHolder.instance.dataSourceFactory(AppContextProvider.context),
                extractorsFactory
            )
            // A non-blank local path wins over the URL. An item with neither gets an empty URI.
            val url = if (mCurrentAudio.hasPath()) {
                MediaItem.fromUri(mCurrentAudio.getPath())
            } else {
                MediaItem.fromUri(mCurrentAudio.getUrl())
            }

            player?.setMediaSource(factory.createMediaSource(url))
            player?.playWhenReady = true
            player?.prepare()
            player?.play()
        } catch (e: Exception) {
            Logger2.forest.error(e, "method->resetMediaPlayer error")
        }
    }
}
