package contact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synerix.talk.now.android.ui.contact.ContactEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Carries the edit dialogs' results to the new-contact screen. No replay: an event sent while
 * nobody collects is lost.
 */
class ContactViewModel : ViewModel() {
    val events = MutableSharedFlow<ContactEvent>()

    fun emitEvent(event: ContactEvent) {
        viewModelScope.launch(block = { SendContactEventSuspendLambda(this@ContactViewModel, event)() })
    }
}
