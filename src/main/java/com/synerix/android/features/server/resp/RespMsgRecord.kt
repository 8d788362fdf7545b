package com.synerix.android.features.server.resp

import P8.b_2
import androidx.annotation.Keep
import app.bean.VoicemailBean

/**
 * 云端存储的 音频消息 结构
 */
@Keep
data class RespMsgRecord(
    @b_2("id") val id: String? = null,           // 消息的 recordId
    @b_2("targetId") val targetId: Long? = 0,    // 录音文件ID
    @b_2("provider") val provider: String? = null,  // 服务商标识
    @b_2("from") val from: String? = null,       // 来电人号码
    @b_2("recordUrl") val recordUrl: String? = null, // 录音下载地址
    @b_2("createTs") val createMs: Long? = 0,    // 录音上传时间戳(毫秒)
    @b_2("expireTs") val expiredMs: Long? = 0,   // 录音过期时间戳(毫秒)
    @b_2("duration") val durationMs: Long? = 0,  // 录音时长(毫秒)
    @b_2("index") val serverIndex: Int? = 0,
) {

    /**
     * Throws NullPointerException if id or from is null, so check isValid first; a null
     * serverIndex becomes 0.
     */
    fun convert2VoicemailBean(number: String): VoicemailBean {
        return VoicemailBean(
            id = this.id!!,
            targetId = this.targetId,
            provider = this.provider,
            number = number,
            from = this.from!!,
            recordUrl = this.recordUrl,
            content = null,
            uploadTs = this.createMs,
            expireTs = this.expiredMs,
            duration = this.durationMs,
            fetchSucc = true,
            serverIndex = this.serverIndex ?: 0,
            false,
            null
        )
    }

    /**
     * Needs non-blank id, from and recordUrl plus a targetId; times and duration may be missing.
     */
    val isValid: Boolean
        get() {
            return !(id.isNullOrBlank() || targetId == null ||
                    from.isNullOrBlank() || recordUrl.isNullOrBlank())
        }
}
