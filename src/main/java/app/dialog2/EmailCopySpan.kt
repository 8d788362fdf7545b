/*
 * A clickable text span that copies a fixed email address to the clipboard as plain text labelled
 * Email, then shows a short confirmation toast.
 */
package app.dialog2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import app.R

class EmailCopySpan(val context: Context) : ClickableSpan() {

    override fun onClick(widget: View) {
        val context = this.context
        // Any failure, such as a null clipboard service, is swallowed, and then no toast appears.
        runCatching {
            (context.getSystemService("clipboard") as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("Email", "legal@company.example"))
            Toast.makeText(context, context.getString(R.string.copied), Toast.LENGTH_SHORT)
                .show()
        }
    }

}
