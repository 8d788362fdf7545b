package app.user

import app.contacts.TNNumber
import app.numbers.preload.UserSupportAgent

/**
 * Keeps the support profile (user name, numbers and plans) in step with the active numbers.
 */
class ContactNameUpdater : (List<TNNumber>) -> Unit {
    override fun invoke(numbers: List<TNNumber>) {
        UserSupportAgent.updateGarriMexUserInfo()
    }
}
