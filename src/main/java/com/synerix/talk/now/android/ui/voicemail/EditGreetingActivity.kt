/*
 * Records a greeting from the microphone as 8 kHz 16-bit mono PCM into a WAV file in the cache,
 * then attaches the file and its duration to a GreetingBean. openRecorder starts an AudioRecord
 * and two lifecycleScope coroutines: writeRecording streams samples to disk until the volatile
 * recording flag clears or the byte cap is hit, and a timer runs waitForRecording. stopRecording
 * clears the flags, stops the recorder, waits for the writer, releases the recorder and hands the
 * byte count to onRecorded. showState recomputes every button from isActive, isPlaying, isSaving
 * and greetingChanged. onDestroy frees the recorder, the player if it is using this listener, and
 * the permission launcher.
 */
package com.synerix.talk.now.android.ui.voicemail

import android.Manifest
import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import account.PhoneNumberFactory
import app.ads2.ClickHandler
import app.ads2.UiActionHandler
import app.ads2.UiActionLambda
import app.auth2.ActionClickListener
import app.bean.GreetingBean
import app.calls.history.GreetingActionRunner
import app.databinding.ProgressBinding
import app.format.PermissionChecker
import app.logging.Logger2
import app.ui.listeners.BaseActivity
import app.ui.listeners.ClickActionHandler
import app.ui.listeners.DialogActionHandler
import app.ui.listeners.MixedUiCallback
import app.ui.listeners.ModalDialogFragment
import app.ui.listeners.NavigationActionCallback
import app.ui.listeners.TopInsetsMarginApplier
import app.voicemail.SyncState
import app.voicemail.SyncState2
import app.voicemail.VoicemailSettingAgent
import com.synerix.talk.now.android.R
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.MusicPlayer
import view.setOnClick
import voicemail.SyncLiveEventFactory
import voicemail.ToggleLiveEventFactory
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID

/**
 * Records a greeting of up to 10 seconds from the microphone, names it, plays it back and uploads
 * it for the selected number. Opened on a greeting of the settings list ("greeting_bean") it edits
 * that one, else it makes a new one.
 */
class EditGreetingActivity : BaseActivity() {
    lateinit var binding: ProgressBinding
    lateinit var greetingBean: GreetingBean

    /** The number the greeting is for. */
    val greetingName = lazy(PhoneNumberFactory(2))
    /**
     * Built by SyncLiveEventFactory kind 1; when its value is SyncState2.Start, isSaving is true.
     */
    val liveEvent = lazy(SyncLiveEventFactory(1))
    /**
     * When its value is SyncState.SyncStart, isSaving is true as well.
     */
    val greetingState: MutableLiveData<SyncState> = ToggleLiveEventFactory()()
    /**
     * Lazy, so hideLoading can check isInitialized and never creates a dialog just to dismiss it.
     */
    val loadingDialog = lazy { ModalDialogFragment() }
    /**
     * Created on first use in activate; cast to ActivityResultLauncher at launch, and unregistered
     * in onDestroy only if it was created.
     */
    private val permissionLauncher = lazy(GreetingActionRunner(this, 1))

    val userId: String
        get() = greetingName.value

    /**
     * Recomputed by VoicemailSettingAgent.isGreetingChanged after each take; showState enables
     * detailText only while it is true.
     */
    var greetingChanged = false

    /** A save or delete is running. */
    val isSaving: Boolean
        get() = liveEvent.value.value is SyncState2.Start || greetingState.value is SyncState.SyncStart

    /** The microphone is recording. */
    var isActive = false
    /**
     * The start point from which updateRecordingProgress measures elapsed time.
     */
    var recordStartMs = 0L
    private var recorder: AudioRecord? = null
    private var recordFile: File? = null
    /**
     * Finishes with the number of sample bytes the writer stored.
     */
    private var recordJob: Deferred<Long>? = null
    private var timerJob: Job? = null

    @Volatile
    private var recording = false

    /**
     * Set by onReady and cleared by every stopping callback through onPlaybackStopped.
     */
    var isPlaying = false
    /**
     * Set when a take is stored and when playback stops.
     */
    var lastActionTime = 0L

    /**
     * A shared player instance; this screen owns it only while player.callback is
     * playbackListener.
     */
    val player: MusicPlayer
        get() = MusicPlayer.instance.value

    /**
     * Pause, error, suspend and end all go through onPlaybackStopped, which resets the progress
     * and the play button.
     */
    val playbackListener = object : MusicPlayer.PlaybackCallback {
        override fun onReady() {
            isPlaying = true
            showState()
        }

        override fun onPause() = onPlaybackStopped()

        override fun onError() = onPlaybackStopped()

        override fun onSuspend() = onPlaybackStopped()

        // The player's position, truncated to Int, is written straight to the progress bar.
        override fun onProgress(progress: Long) {
            binding.progressIndicator.progress = progress.toInt()
        }

        override fun onEnded() = onPlaybackStopped()

        override fun onStateChanged(state: Int) {}
    }

    companion object {
        const val SAMPLE_RATE = 8000
        /**
         * With these values, MAX_RECORD_BYTES is 8000 × 2 × 10000 / 1000 = 160,000 bytes.
         */
        const val MAX_RECORD_MS = 10_000L

        /** 16-bit mono samples of the longest greeting. */
        const val MAX_RECORD_BYTES = SAMPLE_RATE * 2 * MAX_RECORD_MS / 1000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_greeting)
        // With no number the screen closes before greetingBean is set, and nothing else in
        // onCreate runs.
        if (userId.isBlank()) {
            finish()
            return
        }
        // A missing extra, or one of another type, makes a new greeting with a random UUID id and
        // the default name.
        @Suppress("DEPRECATION")
        greetingBean = intent.getSerializableExtra("greeting_bean") as? GreetingBean
            ?: GreetingBean(id = UUID.randomUUID().toString(), name = getString(R.string.greeting_default_name))
        // A passed-in greeting is also moved to the current number.
        greetingBean.number = userId

        setupEdgeToEdge(NavigationActionCallback(this, 5), binding)
        binding.tvTitle.setText(R.string.greeting_title)
        binding.noteText.setText(R.string.greeting_note)
        binding.actionText.visibility = View.GONE
        binding.tvCancel.setOnClick(ActionClickListener(this, 4))
        binding.tvDone.setOnClick(UiActionHandler(this, 6))
        binding.footerText.setOnClick(DialogActionHandler(this, 5))
        binding.captionText.setOnClick(ClickActionHandler(this, 5))
        binding.statusText.setOnClick(UiActionLambda(this, 8))
        binding.dateText.setText(R.string.greeting_delete)
        binding.dateText.setOnClick(TopInsetsMarginApplier(this, 4))
        // Delete is offered only for an unlocked greeting whose id is already in the agent's list,
        // so a new greeting never shows it.
        binding.dateText.visibility =
            if (!greetingBean.isLocked && VoicemailSettingAgent.greetingBeans.any { it.id == greetingBean.id }) View.VISIBLE
            else View.GONE

        // Sync events reach MixedUiCallback kind 5 through EditGreetingObserver.
        liveEvent.value.observe(this, EditGreetingObserver { MixedUiCallback(this, 5)(it) })
        greetingState.observe(this, ClickHandler(this, 5)::invoke)
        // Sets up the buttons before any event arrives.
        showState()
    }

    /** Starts recording, asking for the microphone first when it is not allowed yet. */
    fun activate() {
        // Records at once when the microphone is allowed; otherwise it only launches the request,
        // and GreetingActionRunner receives the result.
        if (PermissionChecker.hasRecordAudioPermission(this)) {
            openRecorder()
        } else {
            @Suppress("UNCHECKED_CAST")
            (permissionLauncher.value as ActivityResultLauncher<String>).launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    fun setActiveState(active: Boolean) {
        // false stops as a user tap would, which also cancels the timer.
        if (active) activate() else stopRecording(true)
    }

    @SuppressLint("MissingPermission")
    fun openRecorder() {
        // A second start while recording or while a save or delete runs is ignored.
        if (isActive || isSaving) return
        // Any playback is stopped before the take starts.
        if (isPlaying) player.stop()
        // At least the platform minimum and at least SAMPLE_RATE / 5 = 1600 bytes (800 samples,
        // 0.1 s); if getMinBufferSize returns a negative error code, 1600 is used.
        val bufferSize = maxOf(
            AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT),
            SAMPLE_RATE / 5
        )
        // If startRecording fails, the record is released and the error is rethrown; any failure
        // in creating or starting it is logged, and the state stays unchanged.
        val record = try {
            AudioRecord(
                MediaRecorder.AudioSource.MIC,
                SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                bufferSize
            ).also { r -> runCatching { r.startRecording() }.onFailure { r.release() }.getOrThrow() }
        } catch (e: Exception) {
            Logger2.forest.error(e, "openRecorder error")
            return
        }
        // Takes wait in the record folder, which the greeting list job clears of unsaved ones.
        val file = File(File(externalCacheDir ?: cacheDir, "audio").apply { mkdirs() }, "greeting_${System.currentTimeMillis()}.wav")
        recorder = record
        recordFile = file
        // Must be true before the writer starts, otherwise its loop ends at once with zero bytes.
        recording = true
        isActive = true
        recordStartMs = System.currentTimeMillis()
        // Started on the main-thread scope; writeRecording itself switches to Dispatchers.IO.
        recordJob = lifecycleScope.async { writeRecording(record, file, bufferSize) }
        // Cancelled by stopRecording only when the user stops.
        timerJob = lifecycleScope.launch { waitForRecording() }
        showState()
    }

    /**
     * Ends the recording; [byUser] when tapped rather than at the 10 s limit. The take becomes the
     * greeting's recording once its file is written.
     */
    fun stopRecording(byUser: Boolean) {
        // A call when not recording does nothing, so a tap and the time limit cannot both stop the
        // same take.
        if (!isActive) return
        isActive = false
        recording = false
        if (byUser) timerJob?.cancel()
        // Without a recorder the flags are still cleared, but no take is stored.
        val record = recorder ?: return
        recorder = null
        // AudioRecord.stop throws IllegalStateException on an uninitialized record, and any such
        // failure is ignored.
        runCatching { record.stop() }
        val job = recordJob ?: return
        val file = recordFile ?: return
        // The writer is awaited before release, so read is never called on a released record;
        // onRecorded then runs on the main thread.
        lifecycleScope.launch {
            val bytes = job.await()
            record.release()
            onRecorded(file, bytes)
        }
        // Shows the stopped state at once; onRecorded refreshes it again once the file is
        // complete.
        showState()
    }

    fun updateRecordingProgress() {
        // Clamped to 0..10,000 ms: after 3.7 s the bar reads 3700 of 10000 and the text shows 3
        // seconds.
        val elapsed = (System.currentTimeMillis() - recordStartMs).coerceIn(0L, MAX_RECORD_MS)
        binding.progressIndicator.max = MAX_RECORD_MS.toInt()
        binding.progressIndicator.progress = elapsed.toInt()
        binding.amountText.text = getString(R.string.greeting_seconds, (elapsed / 1000).toInt())
    }

    /** Writes the samples as a WAV file until stopped or 10 s are taken; gives the sample bytes. */
    private suspend fun writeRecording(record: AudioRecord, file: File, bufferSize: Int): Long =
        withContext(Dispatchers.IO) {
            // A read buffer of bufferSize bytes; total counts the sample bytes written, which is
            // the value returned.
            val buffer = ByteArray(bufferSize)
            var total = 0L
            // setLength(0) empties any file already there, and 44 zero bytes hold the header's
            // place until the size is known.
            RandomAccessFile(file, "rw").use { out ->
                out.setLength(0)
                out.write(ByteArray(44))
                while (recording && total < MAX_RECORD_BYTES) {
                    // Each read is capped at what is left of the limit: at 159,000 bytes with a
                    // 1600-byte buffer, only 1000 are asked for.
                    val read = record.read(buffer, 0, minOf(buffer.size.toLong(), MAX_RECORD_BYTES - total).toInt())
                    // Zero or a negative error code ends the take with what has been written so
                    // far.
                    if (read <= 0) break
                    out.write(buffer, 0, read)
                    total += read
                }
                // The header is written over the placeholder after the loop, when the data size is
                // final.
                out.seek(0)
                out.write(wavHeader(total))
            }
            total
        }

    /**
     * A 44-byte little-endian PCM WAV header: RIFF size 36 + data, a 16-byte fmt chunk, format 1,
     * one channel, 8000 Hz, 16000 bytes per second, block align 2, 16 bits, then the data size. A
     * full 160,000-byte take gives a RIFF size of 160,036 and a file of 160,044 bytes.
     */
    private fun wavHeader(dataBytes: Long): ByteArray =
        ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray())
            putInt((36 + dataBytes).toInt())
            put("WAVEfmt ".toByteArray())
            putInt(16)
            putShort(1)
            putShort(1)
            putInt(SAMPLE_RATE)
            putInt(SAMPLE_RATE * 2)
            putShort(2)
            putShort(16)
            put("data".toByteArray())
            putInt(dataBytes.toInt())
        }.array()

    private fun onRecorded(file: File, bytes: Long) {
        // An empty take is deleted, and the greeting keeps its previous recording.
        if (bytes <= 0) {
            file.delete()
            showState()
            return
        }
        // An earlier take of this screen is replaced.
        greetingBean.filePath?.let { if (it != file.absolutePath && File(it).parentFile == file.parentFile) File(it).delete() }
        // The earlier file was removed just above only when it sits in the same folder as this
        // take, so a file stored elsewhere stays.
        greetingBean.filePath = file.absolutePath
        // Bytes divided by 16 bytes per millisecond: 160,000 bytes give 10,000 ms, and 24,000 give
        // 1,500 ms.
        greetingBean.duration = bytes * 1000 / (SAMPLE_RATE * 2)
        lastActionTime = System.currentTimeMillis()
        greetingChanged = VoicemailSettingAgent.isGreetingChanged(greetingBean)
        showState()
    }

    private fun onPlaybackStopped() {
        // The bar returns to 0, and the play text comes back through showState.
        isPlaying = false
        lastActionTime = System.currentTimeMillis()
        binding.progressIndicator.progress = 0
        showState()
    }

    /** Buttons and texts for the current recording, playback and save state. */
    fun showState() {
        // Play is enabled only when not recording and the greeting has a recording. While
        // recording, amountText is left to updateRecordingProgress; otherwise it shows the stored
        // duration in whole seconds.
        binding.footerText.text = greetingBean.label
        binding.captionText.setText(if (isActive) R.string.greeting_stop else R.string.greeting_record)
        binding.statusText.setText(if (isPlaying) R.string.greeting_stop else R.string.greeting_play)
        binding.statusText.isEnabled = !isActive && greetingBean.hasRecording()
        if (!isActive) {
            binding.amountText.text = getString(R.string.greeting_seconds, (greetingBean.duration / 1000).toInt())
        }
        binding.detailText.isEnabled = greetingChanged && !isSaving
    }

    fun hideLoading() {
        // Dismisses only a dialog that was created and is still attached under that tag;
        // dismissAllowingStateLoss also works after the state was saved.
        if (loadingDialog.isInitialized() && supportFragmentManager.findFragmentByTag("ThemeLoadingDialog") != null) {
            loadingDialog.value.dismissAllowingStateLoss()
        }
    }

    fun removeLoadingDialog() {
        hideLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The writer loop ends and the record is stopped and released here; onRecorded does not
        // run for this take.
        if (isActive) {
            recording = false
            recorder?.let { runCatching { it.stop() }; it.release() }
        }
        // The player is stopped only if this screen's listener holds it, so playback started by
        // another screen goes on.
        if (player.callback === playbackListener) {
            player.stop()
            player.callback = null
        }
        // Checked first so the lazy launcher is not created just to be unregistered.
        if (permissionLauncher.isInitialized()) {
            (permissionLauncher.value as ActivityResultLauncher<*>).unregister()
        }
    }
}
