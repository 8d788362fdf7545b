/*
 * Maps a View to an X_2 built from it when the view is a ViewGroup, and to null otherwise; a holds
 * one shared instance.
 */
package U

import android.view.View
import android.view.ViewGroup

class W_2 : (View) -> X_2? {
    override fun invoke(view: View): X_2? {
        val viewGroup = view as? ViewGroup
        return viewGroup?.let(::X_2)
    }

    companion object {
        @JvmField
        val a = W_2()
    }
}
