/*
 * Immutable response that carries a single integer status.
 */
package com.synerix.talk.now.android.server.resp

import K7.b_2
import androidx.annotation.Keep

@Keep
data class CallNameStatus(@b_2("status") val status: Int)
