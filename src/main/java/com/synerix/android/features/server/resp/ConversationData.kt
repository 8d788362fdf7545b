package com.synerix.android.features.server.resp

import P8.b_2
import androidx.annotation.Keep

/**
 * Defaults to null, so callers must handle a missing conversation id.
 */
@Keep
data class ConversationData(
    @b_2("conversationId")
    val conversationId: String? = null
)
