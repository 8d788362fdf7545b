package com.synerix.talk.now.android.ui

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import analytics.Analytics
import app.databinding.BasePanelBinding
import app.format.PermissionChecker
import app.ui.listeners.ActivityClickHandler
import app.ui.listeners.AllowPermissionsLauncherFactory
import app.ui.listeners.BaseActivity
import app.ui.listeners.DialogClickListener
import app.ui.listeners.MultiClickHandler
import app.ui.listeners.PlanClickListener
import app.ui.listeners.ViewClickHandler4
import com.synerix.talk.now.android.R
import view.setOnClick

/**
 * Asks for the permissions calls and notifications need: the microphone and notifications rows
 * request them, the settings row opens the app's system settings, and each row shows whether its
 * permission is granted.
 */
class AllowPermissionsActivity : BaseActivity() {

    lateinit var binding: BasePanelBinding

    @Suppress("UNCHECKED_CAST")
    val viewModel: ActivityResultLauncher<String> by lazy {
        AllowPermissionsLauncherFactory(this).invoke() as ActivityResultLauncher<String>
    }

    var recordAudioRequested = false

    var notificationRequested = false

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun isAccountScreen(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_allow_permissions)
        setupEdgeToEdge(PlanClickListener(this, 0), binding)
        binding.ivClose.setOnClick(DialogClickListener(this, 0))
        binding.topLayout.setOnClick(ViewClickHandler4(this, 0))
        binding.middleLayout.setOnClick(ActivityClickHandler(this, 0))
        binding.bottomLayout.setOnClick(MultiClickHandler(this, 0))
        binding.tvAction.setOnClick(MultiClickHandler(this, 0))
    }

    override fun onResume() {
        super.onResume()
        // Permissions may have been changed in the system settings meanwhile.
        refreshPermissionStatus()
    }

    /**
     * Shows each permission's state and reports the outcome of a request made from this screen.
     */
    fun refreshPermissionStatus() {
        val mic = PermissionChecker.hasRecordAudioPermission(this)
        val notifications = PermissionChecker.hasNotificationPermission(this)
        binding.secondImage.setImageResource(if (mic) R.drawable.ic_on_green else R.drawable.ic_off_red)
        binding.thirdImage.setImageResource(if (notifications) R.drawable.ic_on_green else R.drawable.ic_off_red)
        if (recordAudioRequested) {
            recordAudioRequested = false
            Analytics.logEvent(if (mic) "sn_2_auth_mic_succ" else "sn_2_auth_mic_fail")
        }
        notificationRequested = false
    }
}
