package app.bean

/**
 * A conversation between an own number (from) and another number (to), as stored in
 * ConversationV2 with its latest message. isSynced and hasMore are kept in memory only.
 */
class NumberLookupResult(
    @JvmField var conversationId: String = "",
    @JvmField var from: String = "",
    @JvmField var to: String = "",
    @JvmField var content: String? = null,
    @JvmField var contentType: String? = null,
    @JvmField var uuid: String? = null,
    @JvmField var crateTimestamp: Long = 0,
    @JvmField var spam: Int = 0,
    @JvmField var provider: String? = null,
    @JvmField var isRead: Boolean = true,
    @JvmField var hide: Boolean = false,
    @JvmField var messageCount: Int = 0,
) {
    /** The own number of the conversation. */
    val number: String get() = from

    /** The history list's names: the conversation id, the other number and the latest message. */
    val id: String get() = conversationId
    val name: String get() = to
    val body: String? get() = content
    val type: String? get() = contentType
    val time: Long get() = crateTimestamp

    /** Hidden from the history list by a swipe. */
    var isHidden: Boolean
        get() = hide
        set(value) {
            hide = value
        }

    var isSynced: Boolean = false

    var hasMore: Boolean = false

    fun addMessage(message: MessageBean) = updateLastMessage(message)

    fun updateLastMessage(message: MessageBean) {
        content = message.text
        contentType = message.contentType
        uuid = message.uuid
        crateTimestamp = message.crateTimestamp
    }
}
