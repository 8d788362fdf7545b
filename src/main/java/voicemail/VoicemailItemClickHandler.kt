/*
 * Click handler for a voicemail row that pauses, loads or resumes playback through the activity's
 * shared player. It records the loaded voicemail in currentId, so a later click on the same row
 * resumes instead of reloading.
 */
package voicemail

import android.view.View

import com.synerix.talk.now.android.ui.voicemail.VoicemailListActivity

import player.RemoteAudioItem

class VoicemailItemClickHandler(
  private val adapter: VoicemailListActivity.VoicemailAdapter,
  private val holder: VoicemailListActivity.VoicemailAdapter.VoicemailViewHolder,
  private val activity: VoicemailListActivity
) : (View) -> Unit {
  override fun invoke(view: View) {
    // A stale index, or -1 when the holder has no position, yields null, so clicks during removal
    // are dropped.
    val wrapper: VoicemailWrapper = adapter.differ.currentList.getOrNull(holder.bindingAdapterPosition) ?: return

    if (wrapper.playing) {
      activity.player.pause2()
      return
    }

    if (activity.currentId != wrapper.bean.id) {
      activity.currentId = wrapper.bean.id

      val audio = RemoteAudioItem(wrapper.bean)
      activity.player.callback = activity.playbackCallback
      activity.player.setCurrentAudio(audio)
      activity.setViewState(VoicemailListActivity.ViewState.START)
      // Resume from the saved position when it lies inside the recording.
      if (wrapper.playProgress > 0 && wrapper.playProgress < (wrapper.bean.durationMs ?: 0L)) {
        activity.player.internalPlayer?.seekTo(wrapper.playProgress.toLong())
      }
    } else {
      // The same voicemail is already loaded but paused, so playback resumes from where the player
      // stopped.
      activity.player.startPlay2()
    }
  }
}
