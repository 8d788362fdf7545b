package dialog

import android.app.Dialog

/**
 * A warning dialog the conversation screen keeps; closed with the screen.
 */
class WarningDialog(var dialog: Dialog? = null)
