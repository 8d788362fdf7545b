/*
 * Carries one chat message as Gson reads it from the server: routing ids, text content or media
 * url with duration, provider, direction, and error or suggestion details. isLegal checks that the
 * fields needed to place the message in a conversation are present.
 */
package com.synerix.android.features.server.resp

import android.text.TextUtils
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespMessage(
    @SerializedName("id") val id: String? = null,
    @SerializedName("from") val from: String? = null,
    @SerializedName("to") val to: String? = null,
    @SerializedName("conversationId") val conversationId: String? = null,
    @SerializedName("targetId") val targetId: Long = 0L,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("duration") val duration: Long,
    @SerializedName("contentType") val contentType: String? = null,
    @SerializedName("uuid") val uuid: Long = 0L,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("timestamp") val timestamp: Long = System.currentTimeMillis(),
    @SerializedName("direction") val direction: String? = null,
    @SerializedName("errorCode") val errorCode: Int,
    @SerializedName("errorMsg") val errorMsg: String? = null,
    @SerializedName("suggestionMsg") val suggestionMsg: String? = null,
    @SerializedName("suggestionSrc") val suggestionSrc: String? = null,
    @SerializedName("removed") val removed: Boolean = false
) {
    /**
     * TextUtils.isEmpty treats null and "" alike, so conversationId, from and to must all be
     * non-null and non-empty. A whitespace-only value such as " " still passes.
     */
    val isLegal: Boolean
        get() = (!TextUtils.isEmpty(conversationId) && !TextUtils.isEmpty(from) && !TextUtils.isEmpty(to))
}
