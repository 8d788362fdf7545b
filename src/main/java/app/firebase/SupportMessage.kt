package app.firebase

/**
 * A support chat message as the in-app banner and notifications show it.
 */
data class SupportMessage(val title: String, val body: String)
