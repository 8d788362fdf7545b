/*
 * Holds one voicemail as a serializable record with its recording URL, optional local file, timing
 * in milliseconds and a text conversion. callerNumber, calleeNumber and isHidden are alias
 * properties that read, and for isHidden write, the from, number and hide fields. equals and
 * hashCode compare all 14 fields, including the mutable localPath, isRead, hide and convertedText.
 */
package app.bean

import java.io.Serializable

class VoicemailBean(
    val id: String,
    @JvmField val targetId: Long?,
    @JvmField val provider: String?,
    val number: String,
    val from: String,
    @JvmField val recordUrl: String?,
    @JvmField var localPath: String?,
    @JvmField val createMs: Long?,
    @JvmField val expiredMs: Long?,
    @JvmField val durationMs: Long?,
    var isRead: Boolean,
    val serverIndex: Int,
    var hide: Boolean,
    @JvmField var convertedText: String?,
) : Serializable {
    /** The caller who left it (from). */
    val callerNumber: String
        get() = from

    /** The own number it was left for (number). */
    val calleeNumber: String
        get() = number

    /**
     * Writes straight through to hide, so setting it changes equality and hashCode.
     */
    var isHidden: Boolean
        get() = hide
        set(value) { hide = value }

    /**
     * The property hide already generates a JVM getter named getHide. The explicit name avoids a
     * clash of platform signatures, so Java callers see this method as hideFlag().
     */
    @JvmName("hideFlag")
    fun getHide(): Boolean = hide

    /**
     * Renamed for the same reason as hideFlag: the property id already produces getId on the JVM.
     */
    @JvmName("idValue")
    fun getId(): String = id

    /**
     * A download that sets localPath or a transcription that sets convertedText makes the bean
     * unequal to its earlier state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoicemailBean) return false
        if (id != other.id) return false
        if (targetId != other.targetId) return false
        if (provider != other.provider) return false
        if (number != other.number) return false
        if (from != other.from) return false
        if (recordUrl != other.recordUrl) return false
        if (localPath != other.localPath) return false
        if (createMs != other.createMs) return false
        if (expiredMs != other.expiredMs) return false
        if (durationMs != other.durationMs) return false
        if (isRead != other.isRead) return false
        if (serverIndex != other.serverIndex) return false
        if (hide != other.hide) return false
        if (convertedText != other.convertedText) return false
        return true
    }

    /**
     * Mirrors equals field by field, with 0 for null values.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (targetId?.hashCode() ?: 0)
        result = 31 * result + (provider?.hashCode() ?: 0)
        result = 31 * result + number.hashCode()
        result = 31 * result + from.hashCode()
        result = 31 * result + (recordUrl?.hashCode() ?: 0)
        result = 31 * result + (localPath?.hashCode() ?: 0)
        result = 31 * result + (createMs?.hashCode() ?: 0)
        result = 31 * result + (expiredMs?.hashCode() ?: 0)
        result = 31 * result + (durationMs?.hashCode() ?: 0)
        result = 31 * result + isRead.hashCode()
        result = 31 * result + serverIndex.hashCode()
        result = 31 * result + hide.hashCode()
        result = 31 * result + (convertedText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VoicemailBean(id=$id, targetId=$targetId, provider=$provider, number=$number, from=$from, recordUrl=$recordUrl, localPath=$localPath, createMs=$createMs, expiredMs=$expiredMs, durationMs=$durationMs, isRead=$isRead, serverIndex=$serverIndex, hide=$hide, convertedText=$convertedText)"
    }


}
