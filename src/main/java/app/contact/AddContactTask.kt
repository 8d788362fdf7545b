package app.contact

import app.bean.ContactEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Stores a new app contact and lists it.
 */
class AddContactTask(private val contact: ContactEntity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ContactsAgent.addAppContact(contact)
    }
}
