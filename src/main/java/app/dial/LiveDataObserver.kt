/*
 * Wraps an ActivityEventListener as a LiveData Observer that passes every emitted value to it, and
 * takes its equality and hash from the wrapped function.
 */
package app.dial

import androidx.lifecycle.Observer
import app.ui.listeners.ActivityEventListener
import kotlin.jvm.internal.FunctionAdapter

/**
 * 用来设置到 [LiveData.observe]，以所包装的函数判断相等
 */
class LiveDataObserver(
    private val function: ActivityEventListener
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * A new wrapper around an equal function counts as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(p: Any?) {
        function.invoke(p)
    }

}
