package app.firebase

import java.io.Serializable

/**
 * A notification's title and body: a support chat message as the in-app banner and notifications
 * show it, or a missed call the launch screen hands on to Home.
 */
data class SupportMessage(val title: String, val body: String) : Serializable
