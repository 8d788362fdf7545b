package contact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synerix.talk.now.android.ui.contact.ContactEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.bean.ContactEntity
import app.contact.ContactsAgent
import com.synerix.android.features.model.TNContactNumber
import com.synerix.talk.now.android.ui.contact.ContactModel

/**
 * Carries the edit dialogs' results to the new-contact screen. No replay: an event sent while
 * nobody collects is lost.
 */
class ContactViewModel : ViewModel() {
    val events = MutableSharedFlow<ContactEvent>()

    fun emitEvent(event: ContactEvent) {
        viewModelScope.launch(block = { SendContactEventSuspendLambda(this@ContactViewModel, event)() })
    }

    /** An Add event stores the contact; the others go to the collecting screen. */
    suspend fun sendEvent(event: ContactEvent) {
        if (event is ContactEvent.Add) addContact(ContactModel.ContactEntry(event.name, event.number)) else events.emit(event)
    }

    suspend fun addContact(entry: ContactModel.ContactEntry) = withContext(Dispatchers.IO) {
        ContactsAgent.addAppContact(
            ContactEntity(name = entry.name, numbers = mutableListOf(TNContactNumber(number = entry.number)))
        )
    }
}
