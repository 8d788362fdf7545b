/*
 * Stores one number activation, identified by activateId, as a serializable record that is kept in
 * step with SMSNumberData responses. updateFrom overwrites the mutable fields in place and reports
 * whether any of them changed, so the caller can skip work when nothing did. equals and hashCode
 * cover all 12 fields, so any change made by updateFrom also changes equality and hash.
 */
package app.bean

import com.google.firebase.auth.FirebaseAuth
import com.synerix.android.features.server.resp.SMSNumberData
import java.io.Serializable

class VerifyNumberBean(
    val activateId: String = "",
    @JvmField var number: String? = null,
    @JvmField val service: String? = null,
    @JvmField val country: String? = null,
    var expiredAt: Long = 0,
    var activateTime: Long = 0,
    var receivedAt: Long = 0,
    val verification: Boolean = false,
    @JvmField var smsCode: String? = null,
    @JvmField var accessStatus: String? = null,
    var isDeleted: Boolean = false,
    @JvmField var userId: String? = null
) : Serializable {
    /**
     * Copies number, expiredAt, activateTime, receivedAt, smsCode and accessStatus from smsNumber,
     * then sets userId from the current Firebase user. It returns true if any of these seven
     * differed. activateId, service, country, verification and isDeleted are left unchanged. For
     * example, if the response matches exactly but the stored userId is "", a call with nobody
     * signed in still returns true.
     */
    fun updateFrom(smsNumber: SMSNumberData): Boolean {
        var updated = false
        if (this.number != smsNumber.number) {
            this.number = smsNumber.number
            updated = true
        }
        if (this.expiredAt != smsNumber.expiredAt) {
            this.expiredAt = smsNumber.expiredAt
            updated = true
        }
        if (this.activateTime != smsNumber.activateTime) {
            this.activateTime = smsNumber.activateTime
            updated = true
        }
        if (this.receivedAt != smsNumber.receivedAt) {
            this.receivedAt = smsNumber.receivedAt
            updated = true
        }
        if (this.smsCode != smsNumber.smsCode) {
            this.smsCode = smsNumber.smsCode
            updated = true
        }
        if (this.accessStatus != smsNumber.accessStatus) {
            this.accessStatus = smsNumber.accessStatus
            updated = true
        }
        // With no signed-in user the uid is null, so userId is cleared to null.
        if (this.userId != FirebaseAuth.getInstance().currentUser?.uid) {
            this.userId = FirebaseAuth.getInstance().currentUser?.uid
            updated = true
        }
        return updated
    }

    /**
     * Uses an is-check, so an instance of a subclass can compare equal to a VerifyNumberBean.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerifyNumberBean) return false
        if (activateId != other.activateId) return false
        if (number != other.number) return false
        if (service != other.service) return false
        if (country != other.country) return false
        if (expiredAt != other.expiredAt) return false
        if (activateTime != other.activateTime) return false
        if (receivedAt != other.receivedAt) return false
        if (verification != other.verification) return false
        if (smsCode != other.smsCode) return false
        if (accessStatus != other.accessStatus) return false
        if (isDeleted != other.isDeleted) return false
        if (userId != other.userId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = activateId.hashCode()
        result = 31 * result + (number?.hashCode() ?: 0)
        result = 31 * result + (service?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + expiredAt.hashCode()
        result = 31 * result + activateTime.hashCode()
        result = 31 * result + receivedAt.hashCode()
        result = 31 * result + verification.hashCode()
        result = 31 * result + (smsCode?.hashCode() ?: 0)
        result = 31 * result + (accessStatus?.hashCode() ?: 0)
        result = 31 * result + isDeleted.hashCode()
        result = 31 * result + (userId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VerifyNumberBean(activateId=$activateId, number=$number, service=$service, country=$country, expiredAt=$expiredAt, activateTime=$activateTime, receivedAt=$receivedAt, verification=$verification, smsCode=$smsCode, accessStatus=$accessStatus, isDeleted=$isDeleted, userId=$userId)"
    }


}
