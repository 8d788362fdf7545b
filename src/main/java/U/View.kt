/*
 * Yields the view itself, then, for a ViewGroup, whatever H_2 yields.
 */
package U

import android.view.View
import android.view.ViewGroup

suspend fun SequenceScope<View>.allViews(view: View) {
    yield(view)

    if (view is ViewGroup) {
        yieldAll(H_2(X_2(view), W_2.a))
    }
}
