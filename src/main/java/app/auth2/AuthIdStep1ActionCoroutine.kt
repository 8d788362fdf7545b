/*
 * Shows a loading dialog, then deletes the linked identity in a nested coroutine on the same
 * lifecycle scope. A null response means a network error toast, an unsuccessful one means a retry
 * toast, and success refreshes the status views.
 */
package app.auth2

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.synerix.talk.now.android.R
import kotlinx.coroutines.launch

fun AuthStatusFragment.handleAction() {
    lifecycleScope.launch {
        viewModel.value.sendAuthEvent(AuthUiEvent.ShowLoadingDialog)
        // Both coroutines share the lifecycle scope, so destroying the fragment's lifecycle
        // cancels the delete as well.
        lifecycleScope.launch {
            val resp = LinkedAuthManager.deleteLinkedIdentity()
            if (resp == null) {
                Toast.makeText(
                    requireContext(),
                    R.string.dialog_jail_title_network_error,
                    Toast.LENGTH_SHORT
                ).show()
            } else if (resp.isSuccessful) {
                updateAuthStatusViews()
            } else {
                Toast.makeText(
                    requireContext(),
                    R.string.msg_common_error_try_again,
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Runs on every outcome, closing the dialog opened by the show event above.
            viewModel.value.sendAuthEvent(AuthUiEvent.DismissLoadingDialog)
        }
    }
}
