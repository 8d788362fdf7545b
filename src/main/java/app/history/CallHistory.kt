/*
 * Holds one call or message history entry, with equals, hashCode and copy generated over the
 * twelve primary-constructor properties; only isRead and timestamp can change after construction.
 * The second constructor takes the history list's parameter names and order and forwards each
 * value to its primary counterpart. callerName and durationMs read the stored contact name and
 * duration back.
 */
package app.history

data class CallHistory(
    val id: Int = 0,
    val callerNumber: String = "",
    val contactName: String = "",
    val contactPhotoUri: String? = null,
    val calleeNumber: String = "",
    val conversationId: String = "",
    val message: String = "",
    var isRead: Boolean = true,
    val type: String = "callOutbound",
    var timestamp: Long = 0,
    val durationMillis: Int = 0,
    val isSpam: Boolean = false) {

    /** The history list's names: callerName is the contact name, messageId the conversation id. */
    constructor(
        id: Int = 0,
        callerNumber: String = "",
        callerName: String,
        contactPhotoUri: String? = null,
        calleeNumber: String = "",
        messageId: String = "",
        message: String = "",
        type: String = "callOutbound",
        timestamp: Long = 0,
        isRead: Boolean = true,
        isSpam: Boolean = false,
        durationMs: Int = 0
    ) : this(id, callerNumber, callerName, contactPhotoUri, calleeNumber, messageId, message, isRead, type, timestamp, durationMs, isSpam)

    /**
     * These are computed aliases, not stored fields, so equals, hashCode, copy and the componentN
     * functions leave them out.
     */
    val callerName: String get() = contactName
    val durationMs: Int get() = durationMillis

    /**
     * Uses its own label but lists the same twelve primary fields.
     */
    override fun toString(): String =
        "TNHistory(id=$id, callerNumber=$callerNumber, contactName=$contactName, contactPhotoUri=$contactPhotoUri" +
            ", calleeNumber=$calleeNumber, conversationId=$conversationId, message=$message, isRead=$isRead" +
            ", type=$type, timestamp=$timestamp, durationMillis=$durationMillis, isSpam=$isSpam)"
}
