/*
 * Builds the dialog anew each time the fragment asks for one. The positive button starts the
 * system's app-details screen for this package. The negative button does not just close the
 * dialog: it hands this fragment to ViewClickHandler with the code 3 and invokes that handler with
 * null.
 */
package app.calls.history

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.voicemail.ViewClickHandler
import com.synerix.talk.now.android.R

/**
 * Shown once a permission was denied for good: the app's system settings are the only place left
 * to grant it.
 */
class SettingsFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.contacts_permission_settings_message)
            .setPositiveButton(R.string.go_to_settings) { _, _ ->
                startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", requireContext().packageName, null))
                )
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> ViewClickHandler(this, 3).invoke(null) }
            .create()
    }

    companion object {
        /**
         * Bundle key for an int menu id that NavigationHelper reads; if the value equals the
         * voicemail settings menu id, the voicemail settings screen opens instead of the settings
         * sheet.
         */
        const val EXTRA_OPTIONS_MENU = "extra_options_menu"
    }
}
