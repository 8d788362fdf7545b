/*
 * Function-typed click handler that opens the contact detail screen for one spam record. It passes
 * a spam-number flag and the record's phone number as extras.
 */
package app.spam

import android.content.Intent
import android.view.View
import com.synerix.android.features.server.resp.SpamRecord
import com.synerix.talk.now.android.ui.contact.ContactDetailActivity

class SpamRecordClickListener(
    private val fragment: SpamListFragment,
    private val record: SpamRecord,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // requireActivity throws if the fragment is detached when the click arrives.
        val activity = fragment.requireActivity()
        val intent = Intent(activity, ContactDetailActivity::class.java)
        intent.putExtra("spam_number", true)
        intent.putExtra("caller_number", record.number)
        activity.startActivity(intent)
    }
}
