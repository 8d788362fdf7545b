package app.user

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Set once the first pull of the user's numbers or credit has finished, whatever its result.
 */
object ContactEvent {
    val numbersLoaded = MutableStateFlow(false)
    val creditLoaded = MutableStateFlow(false)
}
