package app.calls.history

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import app.prefs.AppPrefs
import app.user.UserInfoAgent
import com.synerix.talk.now.android.R

/**
 * Row actions of the numbers sheet that need only a context.
 */
object NumberUtil {

    fun copyNumberToClipboard(context: Context, number: String) {
        runCatching {
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("Phone number", number))
            Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show()
        }
    }

    // Shows the verification number's card on the number tab.
    fun sendDirectlyTNSMSReply(context: Context, number: String, name: String) {
        AppPrefs.putString("selected_otp_number", number)
        UserInfoAgent.setSelectedCardType("Otp Code")
    }
}
