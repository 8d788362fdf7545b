/*
 * Removes the tapped row's number from the shared active-numbers list. Only when an entry was
 * actually removed does it start HideExpiredNumberCoroutine for that number on the IO dispatcher.
 * Stale positions and missing or blank numbers do nothing.
 */
package app.calls.history

import app.contacts.TNNumber
import app.coroutines.createScope
import app.coroutines.launch
import app.coroutines.scheduling.ioDispatcher
import app.user.HideExpiredNumberCoroutine
import app.user.UiActionLambda
import app.user.UserInfoAgent

class ContactRemoveClick internal constructor(
    private val holder: HomeFragment.ContactAdapter.ContactViewHolder,
    private val adapter: HomeFragment.ContactAdapter,
    private val fragment: HomeFragment
) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        HomeFragment.updateSwipeLayouts(fragment)
        val wrapper = adapter.currentList.getOrNull(holder.bindingAdapterPosition)
        if (wrapper != null) {
            val number: TNNumber? = wrapper.number
            if (number != null) {
                val phone: String? = number.number
                if (phone != null && !phone.isBlank()) {
                    val mediator = UserInfoAgent.activeNumbers
                    // The current value is copied and later assigned back, so mediator.value
                    // receives a new list instead of the old one being changed in place; a null
                    // value stops here.
                    val list = mediator.value?.toMutableList()
                    // removeIf returns false when no entry matched, so a number that is already
                    // gone neither republishes the list nor starts the coroutine.
                    if (list != null && list.removeIf(UiActionLambda(phone, 0)::invoke)) {
                        mediator.value = list
                        launch(
                            createScope(),
                            ioDispatcher,
                            HideExpiredNumberCoroutine(phone, null)
                        )
                    }
                }
                return Unit
            }
            return Unit
        }
        return Unit
    }
}
