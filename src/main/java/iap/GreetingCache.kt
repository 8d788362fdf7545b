package iap

import android.view.LayoutInflater
import android.view.View
import com.synerix.talk.now.android.R

/**
 * The warning shown when a purchase is started while the billing service is not connected.
 */
class GreetingCache(private val activity: BaseIapActivity) {
    fun show() {
        val dialog = LinkUiEvent(activity, R.style.DialogTheme)
        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_warning_connect, null)
        dialog.setContentView(contentView)
        contentView.findViewById<View>(R.id.ok_bt)?.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
