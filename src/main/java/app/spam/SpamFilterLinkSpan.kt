/*
 * Clickable text span that slides the spam list fragment up over the detector activity. It passes
 * the activity's top inset so the list can place its back button.
 */
package app.spam

import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.spam.SpamDetectorActivity

class SpamFilterLinkSpan(private val activity: SpamDetectorActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        // A repeat click while the list is showing does nothing, which avoids stacking a second
        // copy and back-stack entry.
        if (activity.supportFragmentManager.findFragmentByTag("SpamFilterListFragment") != null) {
            return
        }
        val tran = activity.supportFragmentManager.beginTransaction()
        // The four animations are for enter, exit, pop enter and pop exit, so the list slides in
        // from the bottom and leaves the same way.
        tran.setCustomAnimations(
            R.anim.slide_from_bottom,
            R.anim.no_anim,
            R.anim.no_anim_pop,
            R.anim.slide_to_bottom,
        )
        val dest = SpamListFragment()
        val bundle = Bundle()
        bundle.putInt("top_inset", activity.topInset)
        dest.arguments = bundle
        tran.replace(R.id.fragment_container, dest, "SpamFilterListFragment")
        // This tag must match the one SpamListFragment passes to popBackStack when handling back.
        tran.addToBackStack("SpamFilterListFragment")
        // This form still runs the transaction when the click comes after the activity's state is
        // saved.
        tran.commitAllowingStateLoss()
    }
}
