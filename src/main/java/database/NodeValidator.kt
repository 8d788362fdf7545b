/*
 * Turns a failed MessageBean into a user-facing error string.
 */
package database

import android.content.Context
import app.bean.MessageBean
import com.synerix.talk.now.android.R

open class NodeValidator {

    companion object {
        @JvmStatic
        fun getErrorMessage(context: Context, message: MessageBean): String {
            // Codes 1003 and 1006 get fixed localized text wrapped in the common error template.
            // Any other code prefers the message sent with the error.
            when (message.errorCode) {
                1003 -> return context.getString(
                    R.string.common_error_with_msg,
                    context.getString(R.string.error_contain_prohibited_words)
                )

                1006 -> return context.getString(
                    R.string.common_error_with_msg,
                    context.getString(R.string.error_user_not_found)
                )

                else -> {
                    val errorMsg = message.errorMsg
                    // A message made only of whitespace counts as absent, so it falls through to
                    // the generic text.
                    if (!errorMsg.isNullOrEmpty() && !errorMsg.isBlank()) {
                        return errorMsg
                    }
                    // Example: code 42 with a blank message gives error_with_extra formatted with
                    // "42".
                    return context.getString(R.string.error_with_extra, message.errorCode.toString())
                }
            }
        }
    }
}
