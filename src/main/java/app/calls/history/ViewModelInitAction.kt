/*
 * Shows the home loading state, then runs exchangeNumberCoroutine for the contact on the IO
 * dispatcher. It runs in the sheet's view lifecycle scope, so the work is cancelled when the
 * sheet's view is destroyed.
 */
package app.calls.history

import app.contacts.TNNumber
import app.home.controller.HomeViewModel
import com.synerix.talk.now.android.ui.home.HomeEvent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViewModelInitAction(private val fragment:NumberBottomSheet,private val contact:TNNumber):Function0<Unit>{
    override fun invoke() {
        val viewModel=fragment.viewModel
        viewModel.sendHomeEvent(HomeEvent.ShowLoading)
        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { exchangeNumberCoroutine(contact, fragment) }
    }
}
