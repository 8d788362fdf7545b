/*
 * Deletes the linked address in a coroutine on the fragment's lifecycle scope and reports the
 * result. A null response shows a network error toast, an unsuccessful one shows a retry toast,
 * and success refreshes the address views.
 */
package app.auth2

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.synerix.talk.now.android.R
import kotlinx.coroutines.launch

fun AuthAddressFragment.handleAction() {
    lifecycleScope.launch {
        val resp = LinkedAuthManager.deleteLinkedAddressInfo()
        if (resp == null) {
            Toast.makeText(
                requireContext(),
                R.string.dialog_jail_title_network_error,
                Toast.LENGTH_SHORT
            ).show()
        } else if (resp.isSuccessful) {
            updateAuthAddressViews()
        } else {
            Toast.makeText(
                requireContext(),
                R.string.msg_common_error_try_again,
                Toast.LENGTH_SHORT
            ).show()
        }
        // Sent on every outcome, so the loading dialog closes after both failure and success.
        viewModel.sendAuthEvent(AuthUiEvent.DismissLoadingDialog)
    }
}
