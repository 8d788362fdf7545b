/*
 * Wraps an ActivityUpdateHandler as a LiveData Observer that forwards each value to its invoke.
 * Equality and hash follow the handler, so two wrappers around one handler compare equal.
 */
package com.synerix.talk.now.android.ui.voicemail

import androidx.lifecycle.Observer
import app.ui.listeners.ActivityUpdateHandler
import kotlin.jvm.internal.FunctionAdapter

class VoicemailListObserver(val function: ActivityUpdateHandler) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Only another Observer that is also a FunctionAdapter can match.
        if ((other is Observer<*>) && (other is FunctionAdapter)) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(message: Any?) {
        function.invoke(message)
    }

}
