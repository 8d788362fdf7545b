package app.number

import kotlinx.coroutines.CoroutineScope

/**
 * The review flow could not be launched: the SMS policy is shown instead, once the dialog is
 * resumed.
 */
class NewNumberSmsFailureCoroutine(private val dialog: NewNumberSmsPolicyDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.showSmsPolicyFragment()
    }
}
