package dialog

import android.app.Dialog

/**
 * A dialog the conversation screen keeps while a message waits; closed with the screen.
 */
class PendingDialog(var dialog: Dialog? = null)
