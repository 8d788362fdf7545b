/*
 * Acts as both a predicate and a screen callback. Each branch casts context, and often the
 * argument, to the type it expects, so a wrong pairing throws ClassCastException. Type 0 compares
 * a greeting bean's id with a String and returns a Boolean. The other branches run a UI action and
 * return Unit. Any type other than 0, 2, 3, 4 or 5 hides the CallQualityActivity top sheet.
 */
package app.voicemail

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import app.bean.GreetingBean
import app.calls.history.HistoryFragment
import app.calls.history.SettingsFragment
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.iap.NumberExpiringIapActivity
import com.synerix.talk.now.android.ui.message.MessageActivity
import com.synerix.talk.now.android.ui.score.CallQualityActivity
import com.synerix.talk.now.android.ui.score.RatingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Callback shared by several screens: [type] selects the action, [context] is its target.
 */
class ViewClickHandler(val context: Any, val type: Int) : (Any?) -> Any {


    override fun invoke(t: Any?): Any {
        when (type) {
            0 -> {
                val greetingBean = t as GreetingBean
                val filter = context as String
                return greetingBean.id == filter
            }
            2 -> {
                val page = context as HistoryFragment
                val mb = page.binding
                val icon = t as Int
                // A positive count shows the message indicator, and zero or a negative count hides
                // it with GONE.
                mb.ivMsgIndicator.visibility = if (icon > 0) View.VISIBLE else View.GONE
            }
            3 -> {
                val fragment = context as SettingsFragment
                fragment.dismissAllowingStateLoss()
            }
            4 -> {
                val activity = context as NumberExpiringIapActivity
                // Opens WebActivity, passing the privacy policy address and a localized title as
                // extras.
                val intent = Intent(activity, WebActivity::class.java).apply {
                    putExtra(
                        "extra_web_url",
                        "https://privacy.example/android/privacy_policy.html"
                    )
                    putExtra("extra_web_title", activity.getString(R.string.privacy_policy))
                }
                activity.startActivity(intent)
            }
            5 -> {
                val convId = t as String?
                if (!TextUtils.isEmpty(convId)) {
                    val ma = context as MessageActivity
                    // Refreshes only when the non-empty id matches the open conversation. The
                    // update runs on the view model's scope with the IO dispatcher.
                    if (convId == ma.conversationId) {
                        val mvm = ma.messageViewModel
                        val conversationId = ma.conversationId
                        mvm.viewModelScope.launch(Dispatchers.IO) {
                            mvm.updateConversation(
                                conversationId
                            )
                        }
                    }
                }
            }
            else -> {
                (context as CallQualityActivity).hideTopSheet()
            }
        }
        // Every branch except type 0 reaches this line, so callers get Unit from them.
        return Unit
    }
}
