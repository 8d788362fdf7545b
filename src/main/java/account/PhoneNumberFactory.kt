package account

import app.user.UserInfoAgent

/**
 * The number a per-number screen works on: the user's selected number, "" when none.
 */
class PhoneNumberFactory(val kind: Int) : () -> String {
    override fun invoke(): String = UserInfoAgent.getSelectedNumber().orEmpty()
}
