/*
 * Holds one chat message as a serializable value that Gson maps through the snake_case names on
 * the error, suggestion, removed and pushed fields. Every parameter has a default, and each new
 * instance gets its own random uuid and the current time unless the caller passes them. The helper
 * methods only read fields: they derive the shown text, the image source, the direction, the
 * error-10330 state and whether the routing fields are filled. equals, hashCode, copy and toString
 * all cover the same 25 fields in the same order. Six of those fields are var, so changing one
 * also changes the equality and hash of the bean.
 */
package app.bean

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.synerix.android.features.storage.AppDatabase
import java.io.Serializable
import java.util.UUID

/**
 * The uuid and crateTimestamp defaults are evaluated on each construction, so two beans built from
 * otherwise identical arguments still differ and are not equal. contentType defaults to "text",
 * the lowercase form that the helpers below compare against.
 */
class MessageBean(
    val from: String = "",
    val to: String = "",
    @JvmField val text: String? = null,
    @JvmField val url: String? = null,
    val contentType: String = "TEXT".lowercase(),
    val conversationId: String = "",
    val duration: Long = 0,
    @JvmField val uuid: String = UUID.randomUUID().toString(),
    val messageIndex: Long = -1,
    @JvmField val direction: String? = null,
    @JvmField val userId: String? = "",
    @JvmField val status: String? = null,
    @JvmField val reason: String? = null,
    @JvmField val provider: String? = null,
    val crateTimestamp: Long = System.currentTimeMillis(),
    @SerializedName("error_code")
    var errorCode: Int = 0,
    @SerializedName("error_msg")
    @JvmField var errorMsg: String? = null,
    @SerializedName("suggestion_msg")
    @JvmField var suggestionMsg: String? = null,
    @SerializedName("suggestion_src")
    @JvmField val suggestionSrc: String? = null,
    @SerializedName("removed")
    @JvmField val removed: Boolean = false,
    /**
     * 是否通过push收到的
     */
    @SerializedName("pushed")
    @JvmField var pushed: Boolean = false,
    val targetId: Long = 0,
    @JvmField val hide: Boolean = false,
    /**
     * 本地图片路径
     */
    @JvmField var localImagePath: String? = null,
    @JvmField var isRead: Boolean = true
) : Serializable {

    /** A new outgoing message as the compose tab builds it: no server index yet, a direction, no error. */
    constructor(
        from: String,
        to: String,
        text: String?,
        url: String?,
        contentType: String,
        conversationId: String,
        localId: Long,
        delivery_body: String,
        errorInfo: String?
    ) : this(from, to, text, url, contentType, conversationId, messageIndex = localId, direction = delivery_body, errorMsg = errorInfo)
    /**
     * For a text message this returns text, or "" when text is null. Any other non-empty
     * contentType replaces it with the bracketed type: contentType "image" gives "[image]"
     * whatever text holds. An empty contentType also falls back to text.
     */
    fun getDisplayText(): String {
        var text = text ?: ""
        if (!TextUtils.isEmpty(contentType) && contentType != "TEXT".lowercase()) {
            text = "[$contentType]"
        }
        return text
    }

    /**
     * A local path wins only when it is non-blank, so a path of " " is ignored and url, which may
     * be null, is returned instead.
     */
    fun getImageSource(): String? {
        if (!localImagePath.isNullOrBlank()) {
            return this.localImagePath
        }
        return this.url
    }

    /**
     * True only for errorCode 10330 with a null or empty suggestionMsg. isErrorWithSuggestion
     * covers the same code with a non-empty message, so for any other code both are false.
     */
    fun isErrorWithoutSuggestion(): Boolean {
        return this.errorCode == 10330 && TextUtils.isEmpty(suggestionMsg)
    }

    /**
     * Compares exactly against "in": a null direction, or one in upper case, counts as not
     * incoming.
     */
    fun isIncoming(): Boolean {
        return direction == "IN".lowercase()
    }

    fun isErrorWithSuggestion(): Boolean {
        return this.errorCode == 10330 && !TextUtils.isEmpty(suggestionMsg)
    }

    /**
     * Matches only the exact lowercase "image".
     */
    fun isImage(): Boolean {
        return contentType == "IMAGE".lowercase()
    }

    /**
     * The defaults of these three fields are "", so a bean built without them reports incomplete.
     */
    fun isComplete(): Boolean {
        return !TextUtils.isEmpty(conversationId) && !TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)
    }

    /**
     * Requires the identical runtime class, so a subclass instance never equals a MessageBean.
     * uuid and crateTimestamp are compared too, so equal content alone is not enough.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MessageBean
        if (from != other.from) return false
        if (to != other.to) return false
        if (text != other.text) return false
        if (url != other.url) return false
        if (contentType != other.contentType) return false
        if (conversationId != other.conversationId) return false
        if (duration != other.duration) return false
        if (uuid != other.uuid) return false
        if (messageIndex != other.messageIndex) return false
        if (direction != other.direction) return false
        if (userId != other.userId) return false
        if (status != other.status) return false
        if (reason != other.reason) return false
        if (provider != other.provider) return false
        if (crateTimestamp != other.crateTimestamp) return false
        if (errorCode != other.errorCode) return false
        if (errorMsg != other.errorMsg) return false
        if (suggestionMsg != other.suggestionMsg) return false
        if (suggestionSrc != other.suggestionSrc) return false
        if (removed != other.removed) return false
        if (pushed != other.pushed) return false
        if (targetId != other.targetId) return false
        if (hide != other.hide) return false
        if (localImagePath != other.localImagePath) return false
        if (isRead != other.isRead) return false
        return true
    }

    /**
     * Folds the same fields in the same order as equals, with a multiplier of 31 and 0 for nulls,
     * so beans that are equal always hash alike.
     */
    override fun hashCode(): Int {
        var result = from.hashCode()
        result = 31 * result + to.hashCode()
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + contentType.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + uuid.hashCode()
        result = 31 * result + messageIndex.hashCode()
        result = 31 * result + (direction?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (reason?.hashCode() ?: 0)
        result = 31 * result + (provider?.hashCode() ?: 0)
        result = 31 * result + crateTimestamp.hashCode()
        result = 31 * result + errorCode.hashCode()
        result = 31 * result + (errorMsg?.hashCode() ?: 0)
        result = 31 * result + (suggestionMsg?.hashCode() ?: 0)
        result = 31 * result + (suggestionSrc?.hashCode() ?: 0)
        result = 31 * result + removed.hashCode()
        result = 31 * result + pushed.hashCode()
        result = 31 * result + targetId.hashCode()
        result = 31 * result + hide.hashCode()
        result = 31 * result + (localImagePath?.hashCode() ?: 0)
        result = 31 * result + isRead.hashCode()
        return result
    }

    /**
     * Passes all fields by position in primary-constructor order, including uuid and
     * crateTimestamp, so the copy equals the original until one of the var fields changes. The
     * argument order must follow the constructor if fields are added or moved.
     */
    fun copy(): MessageBean = MessageBean(
        from, to, text, url, contentType, conversationId, duration, uuid, messageIndex, direction, userId, status,
        reason, provider, crateTimestamp, errorCode, errorMsg, suggestionMsg, suggestionSrc, removed, pushed, targetId,
        hide, localImagePath, isRead
    )

    /** Removes the stored message. */
    fun deleteMessage() = AppDatabase.getInstance().messageDao().deleteMessages(this)

    override fun toString(): String {
        return "MessageBean(from=$from, to=$to, text=$text, url=$url, contentType=$contentType, conversationId=$conversationId, duration=$duration, uuid=$uuid, messageIndex=$messageIndex, direction=$direction, userId=$userId, status=$status, reason=$reason, provider=$provider, crateTimestamp=$crateTimestamp, errorCode=$errorCode, errorMsg=$errorMsg, suggestionMsg=$suggestionMsg, suggestionSrc=$suggestionSrc, removed=$removed, pushed=$pushed, targetId=$targetId, hide=$hide, localImagePath=$localImagePath, isRead=$isRead)"
    }


}
