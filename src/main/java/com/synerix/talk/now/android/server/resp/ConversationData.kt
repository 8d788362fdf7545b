/*
 * Response carrying a single conversation id, which defaults to null.
 */
package com.synerix.talk.now.android.server.resp

import K7.b_2
import androidx.annotation.Keep

@Keep
data class ConversationData(
    @b_2("conversationId")
    val conversationId: String? = null
)
