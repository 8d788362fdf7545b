/*
 * Wraps a list callback as a LiveData Observer whose equality and hash follow the wrapped
 * function, so two wrappers around the same callback compare equal, for example when an observer
 * is removed.
 */
package com.synerix.talk.now.android.ui.contact

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataCallbackObserver<T>(private val callback: (List<T>?) -> Unit) : Observer<List<T>?>, FunctionAdapter {

    override fun onChanged(value: List<T>?) {
        callback.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return callback == (other as FunctionAdapter).getFunctionDelegate()
    }

    override fun hashCode() = callback.hashCode()

    override fun getFunctionDelegate(): (List<T>?) -> Unit {
        return callback
    }
}
