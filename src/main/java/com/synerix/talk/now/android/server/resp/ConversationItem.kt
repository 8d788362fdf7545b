/*
 * One conversation between a user number and another number; text fields default to null and the
 * integer spam value to zero.
 */
package com.synerix.talk.now.android.server.resp

import K7.b_2
import androidx.annotation.Keep

@Keep
data class ConversationItem(
    @b_2("conversationId")
    val conversationId: String? = null,
    @b_2("userNumber")
    val userNumber: String? = null,
    @b_2("otherNumber")
    val otherNumber: String? = null,
    @b_2("provider")
    val provider: String? = null,
    @b_2("spam")
    val spam: Int = 0
)
