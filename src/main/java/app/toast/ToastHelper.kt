/*
 * Shows text as a short toast through the platform Toast API.
 */
package app.toast

import android.content.Context
import android.widget.Toast

object ToastHelper {

    fun show(context: Context, text: CharSequence?) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
