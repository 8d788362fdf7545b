/*
 * Describes one phone number the user holds: its country, labels, product, verification and expiry
 * data, plus counts of calls, texts and unread voicemails. refreshAccumulated recomputes those
 * counts from the shared call history, conversation and voicemail live data, and reports whether
 * any count changed. applySmsData copies server state onto the number. Several values are exposed
 * both as properties and as functions. Equality and hashing take in most fields, mutable ones
 * included.
 */
package app.contacts

import app.voicemail.VoicemailProvider
import com.synerix.android.features.server.resp.SMSNumberData
import app.callhistory.CallHistoryStorage
import app.callhistory.MessageProviderImpl
import app.format.extractDigits

class TNNumber(
    val number: String,
    val country: String,
    var tag1: String = "Phone",
    val tag2: String = "",
    val provider: String = "",
    val transactionId: String? = null,
    val numberType: String = "Call Text",
    var accumulatedCalls: Int = 0,
    var accumulatedMessages: Int = 0,
    @JvmField var expiredTimestamp: Long,
    val blocked: Boolean = false,
    val inTrials: Boolean = false,
    var productId: String? = null,
    val activateId: String = "",
    var verification: Boolean = false,
    var otpCode: String? = null,
    var activeTimestamp: Long = 0L,
    var receiveTimestamp: Long = 0L,
    var accessStatus: String? = null,
    val messaged: Int = 0,
    var restore: Boolean = false,
    val service: String = "",
    val otpReceived: Int = 0,
) {
    /**
     * Count of unread, not hidden voicemails for this number, filled in by refreshAccumulated.
     */
    var accumulatedVoicemails = 0

    var selected = false

    var resendTime = 0L

    /**
     * The getter of a property starting with "is" would compile to isAdProduct(), clashing with
     * the function below, so JvmName renames it. A productId starting with "ad_" gives true; a
     * null productId gives false.
     */
    @get:JvmName("isAdProductNow")
    val isAdProduct: Boolean
        get() = productId?.startsWith("ad_") == true

    fun isAdProduct(): Boolean = isAdProduct

    /**
     * Same result as isAdProduct, under a second name.
     */
    fun isAdNumber(): Boolean = isAdProduct

    // The label a user gives the number (the service code for a verification number).
    var name: String
        get() = tag1
        set(value) {
            tag1 = value
        }

    /**
     * Read-only aliases of country and the two stored counters.
     */
    val countryCode: String get() = country

    val callCount: Int get() = accumulatedCalls

    val textCount: Int get() = accumulatedMessages

    // Set for an active number that the sheet suggests adding to the contacts.
    var tip = false

    /**
     * Renamed for the same JVM clash with isExpired(). The test is strict, so a timestamp equal to
     * the current millisecond is not yet expired.
     */
    @get:JvmName("isExpiredNow")
    val isExpired: Boolean
        get() = expiredTimestamp < System.currentTimeMillis()

    fun isExpired(): Boolean = expiredTimestamp < System.currentTimeMillis()

    /**
     * The old values are captured before the fields are overwritten in place, so the return value
     * can say whether anything changed and callers can skip a redraw when it did not.
     */
    fun refreshAccumulated(): Boolean {
        val oldCalls = accumulatedCalls
        val oldMsg = accumulatedMessages
        val oldVoicemail = accumulatedVoicemails

        // A null call-history value gives 0. Calls that match the number but are hidden are left
        // out.
        accumulatedCalls = CallHistoryStorage.callHistory.value?.count { call ->
            call.matchesNumber(number) && !call.isHidden
        } ?: 0

        accumulatedMessages =
            MessageProviderImpl.conversationListLiveData.value?.sumOf {
                // A blank number matches every conversation, so it gets the total over all of
                // them. Otherwise the extractDigits forms of both numbers must be equal for a
                // conversation's messageCount to count.
                if (number.isNullOrBlank() || number.extractDigits() == it.number.extractDigits()) {
                    it.messageCount
                } else {
                    0
                }
            } ?: 0

        // Counts voicemails that are not hidden and not read, and that belong to this number under
        // the same blank-number rule.
        accumulatedVoicemails = VoicemailProvider.voicemails.value?.count {
            !it.hide
                    && (number.isNullOrBlank() || number.extractDigits() == it.number.extractDigits())
                    && !it.isRead
        } ?: 0

        // For example, calls going from 2 to 3 while messages and voicemails stay the same returns
        // true.
        return oldCalls != accumulatedCalls
                || oldMsg != accumulatedMessages
                || oldVoicemail != accumulatedVoicemails

    }

    /**
     * Overwrites six fields from the server response. Labels, counters and the other fields keep
     * their values.
     */
    fun applySmsData(smsNumberData: SMSNumberData) {
        this.expiredTimestamp = smsNumberData.expiredAt
        this.verification = smsNumberData.verification
        this.otpCode = smsNumberData.smsCode
        this.activeTimestamp = smsNumberData.activateTime
        this.receiveTimestamp = smsNumberData.receivedAt
        this.accessStatus = smsNumberData.accessStatus
    }

    /**
     * Counters, selected, resendTime and timestamps take part, so the same number compares unequal
     * to itself after refreshAccumulated changes a count or after selection is toggled.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TNNumber) return false

        if (number != other.number) return false
        if (country != other.country) return false
        if (tag1 != other.tag1) return false
        if (tag2 != other.tag2) return false
        if (provider != other.provider) return false
        if (transactionId != other.transactionId) return false
        if (numberType != other.numberType) return false
        if (accumulatedCalls != other.accumulatedCalls) return false
        if (accumulatedMessages != other.accumulatedMessages) return false
        if (accumulatedVoicemails != other.accumulatedVoicemails) return false
        if (expiredTimestamp != other.expiredTimestamp) return false
        if (selected != other.selected) return false
        if (blocked != other.blocked) return false
        if (inTrials != other.inTrials) return false
        if (productId != other.productId) return false
        if (activateId != other.activateId) return false
        if (verification != other.verification) return false
        if (otpCode != other.otpCode) return false
        if (activeTimestamp != other.activeTimestamp) return false
        if (receiveTimestamp != other.receiveTimestamp) return false
        if (accessStatus != other.accessStatus) return false
        if (resendTime != other.resendTime) return false
        if (messaged != other.messaged) return false
        if (restore != other.restore) return false

        return true
    }

    override fun hashCode(): Int {
        var result = number.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + tag1.hashCode()
        result = 31 * result + tag2.hashCode()
        result = 31 * result + provider.hashCode()
        result = 31 * result + (transactionId?.hashCode() ?: 0)
        result = 31 * result + numberType.hashCode()
        // Int fields are added directly, which matches their hashCode because an Int's hash is its
        // own value.
        result = 31 * result + accumulatedCalls
        result = 31 * result + accumulatedMessages
        result = 31 * result + accumulatedVoicemails
        result = 31 * result + expiredTimestamp.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + blocked.hashCode()
        result = 31 * result + inTrials.hashCode()
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + activateId.hashCode()
        result = 31 * result + verification.hashCode()
        result = 31 * result + (otpCode?.hashCode() ?: 0)
        result = 31 * result + activeTimestamp.hashCode()
        result = 31 * result + receiveTimestamp.hashCode()
        result = 31 * result + (accessStatus?.hashCode() ?: 0)
        result = 31 * result + resendTime.hashCode()
        result = 31 * result + messaged
        result = 31 * result + restore.hashCode()
        return result
    }

    override fun toString(): String {
        return "TNNumber(number=$number, country=$country, tag1=$tag1, tag2=$tag2, provider=$provider, " +
                "transactionId=$transactionId, numberType=$numberType, " +
                "accumulatedCalls=$accumulatedCalls, accumulatedMessages=$accumulatedMessages, " +
                "accumulatedVoicemails=$accumulatedVoicemails, expiredTimestamp=$expiredTimestamp, " +
                "selected=$selected, blocked=$blocked, inTrials=$inTrials, productId=$productId, " +
                "activateId=$activateId, verification=$verification, otpCode=$otpCode, " +
                "activeTimestamp=$activeTimestamp, receiveTimestamp=$receiveTimestamp, accessStatus=$accessStatus, " +
                "resendTime=$resendTime, messaged=$messaged, restore=$restore)"
    }


}
