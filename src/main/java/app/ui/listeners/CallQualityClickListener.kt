/*
 * Serves four unrelated callbacks chosen by kind, and each branch casts target and argument to the
 * types that kind expects. They restore purchases from settings, place a close button below the
 * status bar, open the privacy policy page, and fill analytics parameters for a cancelled
 * call-quality rating. A kind paired with the wrong argument type fails with ClassCastException.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import app.calls.history.SettingFragment
import app.callbacks.PendingActionCallback
import app.dialog2.CreditOutPopup
import app.iap.PurchaseAgent
import app.util.dpToPx
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.iap.BigSaleIapActivity
import com.synerix.talk.now.android.ui.iap.RetentionIapActivityV2
import com.synerix.talk.now.android.ui.score.CallQualityActivity
import android.content.Intent
import analytics.Analytics

class CallQualityClickListener(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit {
        when (kind) {
            1 -> {
                val view = value as View
                val fragment = target as SettingFragment
                // The listener is assigned before the restore starts, so results go to the
                // fragment's purchase callback.
                PurchaseAgent.listener = fragment.purchaseCallback
                val manager = PurchaseAgent.billingManager
                if (manager != null) {
                    manager.restorePurchases()
                } else {
                    // With no billing manager yet, the restore is queued as a pending action named
                    // "restore_purchases" instead of being called directly.
                    PurchaseAgent.pendingActions.add(PurchaseAgent.PendingAction("restore_purchases", PendingActionCallback(1)))
                }
            }
            2 -> {
                val insetsCompat = value as WindowInsetsCompat
                val activity = target as BigSaleIapActivity
                val bars = insetsCompat.getInsets(WindowInsetsCompat.Type.statusBars())
                val lp = activity.binding.ivClose.layoutParams as ViewGroup.MarginLayoutParams
                // Adds 8 dp to the status bar height; for example, a 24 px bar plus 16 px (if
                // dpToPx(8f) gives 16) yields a 40 px top margin.
                lp.topMargin = bars.top + dpToPx(8f)
                // Reassigning the layout params makes the view apply the changed margin.
                activity.binding.ivClose.layoutParams = lp
            }
            3 -> {
                val view = value as View
                val ctx = target as RetentionIapActivityV2
                ctx.startActivity(
                    Intent(ctx, WebActivity::class.java).apply {
                        putExtra("extra_web_url", "https://docs.example/android/privacy_policy.html")
                        putExtra("extra_web_title", ctx.getString(R.string.privacy_policy))
                    }
                )
            }
            else -> {
                // Any kind other than 1 to 3 fills the given Bundle in place; IapClickListener
                // passes kind 4 when logging a cancelled rating.
                val bundle = value as Bundle
                val activity = target as CallQualityActivity
                // The rating is stored as its float text, e.g. 3.5f becomes "3.5".
                bundle.putString("star", activity.binding.ratingBar.rating.toString())
                bundle.putString("type", "cancel")
                bundle.putString("owner", activity.owner)
                bundle.putString("uuid", activity.uuid)
                bundle.putString("number", activity.phoneNumber)
            }
        }
    }
}
