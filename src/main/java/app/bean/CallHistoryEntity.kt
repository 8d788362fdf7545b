package app.bean

/**
 * One row of the CallHistory table. isRead starts true; a missed inbound call is stored unread.
 */
data class CallHistoryEntity(
    @JvmField var id: Int = 0,
    @JvmField val callId: String? = null,
    @JvmField val callerNumber: String? = null,
    @JvmField val callerName: String? = null,
    @JvmField val calleeNumber: String? = null,
    @JvmField val calleeName: String? = null,
    @JvmField val callTimestamp: Long = 0,
    @JvmField val startTimestamp: Long = 0,
    @JvmField val endTimestamp: Long = 0,
    @JvmField val callType: String? = null,
    @JvmField val provider: String? = null,
    @JvmField val customHeaders: Map<String, String>? = null,
    @JvmField var isRead: Boolean = true,
) {
    /** Kept in memory only: a call removed from the history list stays out of the counts. */
    @JvmField var isHidden: Boolean = false

    /** The older record's names: type, extras, and the dial, answer and hang-up times. */
    val type: String? get() = callType
    val extras: Map<String, String>? get() = customHeaders
    val startTime: Long get() = callTimestamp
    val answerTime: Long get() = startTimestamp
    val endTime: Long get() = endTimestamp

    /** True for a call of this type from the caller, compared by digits. */
    fun matches(callerId: String, callType: String): Boolean =
        this.callType == callType && digits(callerNumber) == digits(callerId)

    /** True when the call used this own number (callee of an inbound call, caller otherwise); a blank number matches all. */
    fun matchesNumber(number: String?): Boolean {
        if (number.isNullOrBlank()) return true
        val ownNumber = if (callType == "inbound") calleeNumber else callerNumber
        return digits(ownNumber) == digits(number)
    }

    private fun digits(value: String?) = value.orEmpty().filter { it.isDigit() }
}
