package com.synerix.android.features.server.resp

import P8.b_2
import androidx.annotation.Keep

/**
 * By default latestIndex is -1, below any zero-based index, and spam is 0.
 */
@Keep
data class ConversationItem(
    @b_2("conversationId") val conversationId: String? = null,
    @b_2("userNumber") val userNumber: String? = null,
    @b_2("otherNumber") val otherNumber: String? = null,
    @b_2("provider") val provider: String? = null,
    @b_2("spam") val spam: Int = 0,
    @b_2("latestIndex") val latestIndex: Int = -1,
    @b_2("latestMsgId") val latestMsgId: String? = null,
)
