package iap

import android.app.Dialog
import android.content.Context

/**
 * The offer screens' warning dialog; its content view is set by the caller.
 */
class LinkUiEvent(context: Context, themeResId: Int) : Dialog(context, themeResId)
