package notification

/**
 * Ids of the new-message notifications shown, by the local number they came to.
 */
object MessageNotifier {
    val notificationIds = mutableMapOf<String, MutableSet<Int>>()
}
