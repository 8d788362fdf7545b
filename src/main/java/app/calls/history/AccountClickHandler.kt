/*
 * Turns a click into an activity launch chosen by the kind code. The untyped target is cast to the
 * type that kind expects, so a mismatched pair throws ClassCastException only when the click
 * arrives.
 */
package app.calls.history

import android.content.Intent
import android.view.View
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.AccountActivity
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.iap.ChangeNumIapActivity

/**
 * 按 kind 分派的点击处理：0 打开账户页，其他打开使用条款。
 */
class AccountClickHandler(private val kind: Int, private val target: Any) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val frag = target as SettingFragment
                // requireContext throws if the fragment is no longer attached when the click
                // arrives.
                val ctx = frag.requireContext()
                ctx.startActivity(Intent(ctx, AccountActivity::class.java))
            }

            else -> {
                // Every kind other than 0 lands here, so kind 1 or any other value opens the terms
                // page.
                val act = target as ChangeNumIapActivity
                val intent = Intent(act, WebActivity::class.java).apply {
                    putExtra("extra_web_url", "https://app.example/android/terms_of_use.html")
                    putExtra("extra_web_title", act.getString(R.string.terms_of_use))
                }
                act.startActivity(intent)
            }
        }
    }
}
