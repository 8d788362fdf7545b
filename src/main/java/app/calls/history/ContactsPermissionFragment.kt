/*
 * Base fragment that asks for permission to read contacts and loads device contacts once it is
 * granted. requestContactsPermission loads at once if permission is already granted. Otherwise it
 * launches the launcher registered in onAttach. On a grant, that launcher's callback loads
 * contacts and refreshes the shared view model. On a denial with no rationale to show, it opens a
 * settings dialog instead. Setting permissionRequested makes the next onResume repeat the request
 * with override true.
 */
package app.calls.history

import android.Manifest
import android.content.Context
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.home.controller.HomeViewModel
import app.contact.ContactsAgent
import app.format.PermissionChecker
import kotlinx.coroutines.launch

open class ContactsPermissionFragment : Fragment() {
    private var contactsLauncher: ActivityResultLauncher<String>? = null
    val viewModel by activityViewModels<HomeViewModel>()

    private var pendingPermissionRequest: Boolean? = null
    var permissionRequested = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered here, before the fragment is created; onDetach unregisters it and clears the
        // reference.
        contactsLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PermissionResultCallback(this)
        )
    }

    override fun onDetach() {
        super.onDetach()
        contactsLauncher?.unregister()
        contactsLauncher = null
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the request, so later resumes do not repeat it.
        if (permissionRequested) {
            permissionRequested = false
            requestContactsPermission(true)
        }
    }

    /**
     * override goes to the contact load, or is kept in pendingPermissionRequest while the prompt
     * is open.
     */
    fun requestContactsPermission(override: Boolean) {
        val context = activity ?: return
        if (PermissionChecker.isGranted(context, Manifest.permission.READ_CONTACTS)) {
            ContactsAgent.loadDeviceContactListAsync(override)
            return
        }

        pendingPermissionRequest = override

        // If the launcher is null, for example after detach, no prompt is shown.
        contactsLauncher?.launch(
            Manifest.permission.READ_CONTACTS
        )
    }

    private fun showSettingsDialog() {
        // The "setting" tag keeps repeated denials from stacking a second settings dialog.
        if (parentFragmentManager.findFragmentByTag("setting") != null) {
            return
        }
        SettingsFragment().show(parentFragmentManager, "setting")
    }

    private class PermissionResultCallback(private val fragment: ContactsPermissionFragment) :
        ActivityResultCallback<Boolean> {
        override fun onActivityResult(granted: Boolean) {
            fragment.pendingPermissionRequest = null

            val activity: FragmentActivity = fragment.activity ?: return

            if (granted) {
                // The load runs in the activity's scope, and runCatching swallows its failures.
                // update is called without waiting for the load to finish.
                activity.lifecycleScope.launch {
                    runCatching {
                        ContactsAgent.loadDeviceContacts(true)
                    }
                }
                fragment.viewModel.update()
                return
            }

            // When the system will not show a rationale, the user is sent to the settings dialog.
            if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                fragment.showSettingsDialog()
            }
        }
    }
}
