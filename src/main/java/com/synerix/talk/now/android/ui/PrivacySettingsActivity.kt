/*
 * Shows the privacy settings screen with two tappable rows and a back button, each wired to a
 * listener bound to this activity. Each time the screen resumes, it shows the first row as on, in
 * green, only when overlay, caller-ID and READ_CONTACTS permissions are all granted, and as off,
 * in red, otherwise.
 */
package com.synerix.talk.now.android.ui

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.BaseImageBinding
import app.format.PermissionChecker
import app.ui.listeners.ActivityActionListener
import app.ui.listeners.ActivityEventListener
import app.ui.listeners.BaseActivity
import app.ui.listeners.InsetsOrFinishListener
import app.ui.listeners.PrivacyInsetsHandler
import com.synerix.talk.now.android.R
import view.setOnClick
class PrivacySettingsActivity : BaseActivity() {

    lateinit var binding: BaseImageBinding

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_settings)

        setupEdgeToEdge(PrivacyInsetsHandler(this@PrivacySettingsActivity), binding)

        binding.ivBack.setOnClick(
            InsetsOrFinishListener(this@PrivacySettingsActivity, 1)
        )

        binding.mLayoutA.setOnClick(
            ActivityActionListener(this@PrivacySettingsActivity, 1)
        )

        binding.mLayoutB.setOnClick(
            ActivityEventListener(this@PrivacySettingsActivity, 1)
        )
    }

    /**
     * Rechecking on every resume picks up permission changes made while the screen was in the
     * background, such as in system settings.
     */
    override fun onResume() {
        super.onResume()

        // All three checks must pass; any one missing shows the off state.
        if (PermissionChecker.hasOverlayPermission(this@PrivacySettingsActivity) &&
            PermissionChecker.hasCallerIdPermission(this@PrivacySettingsActivity) &&
            PermissionChecker.isPermissionGranted(
                this@PrivacySettingsActivity,
                android.Manifest.permission.READ_CONTACTS
            )
        ) {
            binding.mTextA.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_on_green, 0, 0, 0)
            val text = getString(R.string.on)
            binding.mTextA.text = text
            val textColor = ContextCompat.getColor(this, R.color.privacy_settings_on)
            binding.mTextA.setTextColor(textColor)

            // The second row's arrow image is set only in the granted branch.
            binding.mImageB.setImageResource(R.drawable.ic_right_row)


        } else {
            binding.mTextA.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_off_red, 0, 0, 0)
            val text = getString(R.string.off)
            binding.mTextA.text = text
            val textColor = ContextCompat.getColor(this, R.color.privacy_settings_off)
            binding.mTextA.setTextColor(textColor)
        }
    }

    override fun isAccountScreen(): Boolean = true

}
