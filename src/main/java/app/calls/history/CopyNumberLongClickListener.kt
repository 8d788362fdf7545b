/*
 * Long-pressing copies the contact's number to the clipboard as plain text and shows a short
 * toast. runCatching swallows any exception from either step, and the press is consumed either
 * way.
 */
package app.calls.history

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import app.contacts.TNNumber

class CopyNumberLongClickListener(private val fragment: HomeFragment,private val contact: TNNumber):View.OnLongClickListener{
    override fun onLongClick(v: View): Boolean {
        runCatching {
            (fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("Phone number", contact.number))
            Toast.makeText(fragment.context, fragment.requireContext().getString(2131886533), Toast.LENGTH_SHORT).show()
        }
        return true
    }
}
