/*
 * Adapts a Kotlin function into a LiveData Observer that passes each value to it.
 */
package com.synerix.talk.now.android.ui.voicemail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class EditGreetingObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Equality and hash follow the wrapped function, so two adapters around the same function
        // compare equal.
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
