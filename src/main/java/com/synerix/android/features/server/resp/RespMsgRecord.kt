/*
 * Describes a cloud-stored audio message record parsed by Gson and turns it into a local
 * VoicemailBean. isValid checks the fields that the conversion forces non-null, so it should pass
 * before converting.
 */
package com.synerix.android.features.server.resp

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import app.bean.VoicemailBean

/**
 * 云端存储的 音频消息 结构
 */
@Keep
data class RespMsgRecord(
    @SerializedName("id") val id: String? = null,           // 消息的 recordId
    @SerializedName("targetId") val targetId: Long? = 0,    // 录音文件ID
    @SerializedName("provider") val provider: String? = null,  // 服务商标识
    @SerializedName("from") val from: String? = null,       // 来电人号码
    @SerializedName("recordUrl") val recordUrl: String? = null, // 录音下载地址
    @SerializedName("createTs") val createMs: Long? = 0,    // 录音上传时间戳(毫秒)
    @SerializedName("expireTs") val expiredMs: Long? = 0,   // 录音过期时间戳(毫秒)
    @SerializedName("duration") val durationMs: Long? = 0,  // 录音时长(毫秒)
    @SerializedName("index") val serverIndex: Int? = 0,
) {

    /**
     * Uses the number the caller supplies and marks the result read, with no local file. It throws
     * NullPointerException if id or from is null. A null serverIndex becomes 0.
     */
    fun convert2VoicemailBean(number: String): VoicemailBean {
        return VoicemailBean(
            id = this.id!!,
            targetId = this.targetId,
            provider = this.provider,
            number = number,
            from = this.from!!,
            recordUrl = this.recordUrl,
            localPath = null,
            createMs = this.createMs,
            expiredMs = this.expiredMs,
            durationMs = this.durationMs,
            isRead = true,
            serverIndex = this.serverIndex ?: 0,
            false,
            null
        )
    }

    /**
     * A valid record needs a non-blank id, from and recordUrl and a non-null targetId. Timestamps
     * and duration are not checked.
     */
    val isValid: Boolean
        get() {
            return !(id.isNullOrBlank() || targetId == null ||
                    from.isNullOrBlank() || recordUrl.isNullOrBlank())
        }
}
