/*
 * A suspending call that emits the captured event into the view model's events flow.
 */
package contact

import com.synerix.talk.now.android.ui.contact.ContactEvent

class SendContactEventSuspendLambda(
    val viewModel: ContactViewModel,
    val event: ContactEvent
) {
    suspend operator fun invoke() {
        viewModel.events.emit(event)
    }
}
