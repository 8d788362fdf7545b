package com.synerix.talk.now.android.ui

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractImageTextsBinding
import app.ui.listeners.AudioPermissionLauncherFactory
import app.ui.listeners.BaseActivity
import app.ui.listeners.ClickActionCallback
import app.ui.listeners.ScreenActionCallback
import app.ui.listeners.ViewActionCallback
import com.synerix.talk.now.android.R
import view.setOnClick

/**
 * Explains why calls need the microphone after it was refused, and asks again. RESULT_OK tells the
 * caller the microphone is now allowed.
 */
class AllowRecordAudioPermissionActivity : BaseActivity() {

    lateinit var binding: AbstractImageTextsBinding

    /**
     * The repeated permission request, registered on first use.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: Lazy<ActivityResultLauncher<String>> = lazy {
        AudioPermissionLauncherFactory(this).invoke() as ActivityResultLauncher<String>
    }

    /** When the repeated request was sent; AudioPermissionResultCallback times the refusal from it. */
    var requestTime = 0L

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_allow_record_audio_permission)
        setupEdgeToEdge(ScreenActionCallback(this, 0), binding)
        binding.ivClose.setOnClick(ClickActionCallback(this, 0))
        binding.detailText.setOnClick(ViewActionCallback(this, 0))
    }
}
