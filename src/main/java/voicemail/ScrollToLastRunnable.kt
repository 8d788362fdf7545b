/*
 * Scrolls the voicemail list to its last item, for example position 9 for ten items, and leaves an
 * empty list alone.
 */
package voicemail

import com.synerix.talk.now.android.ui.voicemail.VoicemailListActivity

class ScrollToLastRunnable(
  private val items: ArrayList<VoicemailWrapper>,
  private val activity: VoicemailListActivity
) : Runnable {
  override fun run() {
    if (items.isNotEmpty()) {
      activity.binding.recyclerView.scrollToPosition(items.size - 1)
    }
  }
}
