package click

import android.os.Bundle
import android.view.View
import analytics.Analytics
import app.chat.ui.PhotoSourceSheet

/**
 * The camera choice of the photo source sheet: reports true, logs it and closes the sheet.
 */
class PhotoSourceClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val sheet = target as PhotoSourceSheet
        sheet.onResult(true)
        val bundle = Bundle()
        bundle.putString("type", "camera")
        Analytics.logEvent(bundle, "sn_7_text_attach_image")
        sheet.dismissAllowingStateLoss()
    }
}
