/*
 * Wraps a voicemail with mutable list state: a playing flag, progress and conversion status.
 * Equality and hash combine the bean with all three fields, while DIFF_CALLBACK lets list diffing
 * match rows by bean id alone.
 */
package voicemail

import androidx.recyclerview.widget.DiffUtil

import app.bean.VoicemailBean

class VoicemailWrapper(val bean: VoicemailBean) {
  var playing = false

  /**
   * Playback position. The item click handler compares it against the bean's durationMs and passes
   * it to seekTo when resuming.
   */
  var playProgress = 0

  var convertState = ConvertStatus.IDLE

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VoicemailWrapper) return false

    return bean == other.bean &&
      playing == other.playing &&
      playProgress == other.playProgress &&
      convertState == other.convertState
  }

  override fun hashCode(): Int {
    var hash = bean.hashCode()
    hash = 31 * hash + playing.hashCode()
    hash = 31 * hash + playProgress.hashCode()
    hash = 31 * hash + convertState.hashCode()
    return hash
  }

  override fun toString(): String {
    return "VoicemailWrapper(bean=$bean, isPlaying=$playing, playProgress=$playProgress, convertState=$convertState)"
  }

  companion object {
    @JvmField
    val DIFF_CALLBACK: DiffUtil.ItemCallback<VoicemailWrapper> =
      object : DiffUtil.ItemCallback<VoicemailWrapper>() {
        override fun areItemsTheSame(oldItem: VoicemailWrapper, newItem: VoicemailWrapper): Boolean {
          // Identity rests on the bean id alone, so a wrapper whose playing or progress state
          // changed is still recognized as the same row.
          return oldItem.bean.id == newItem.bean.id
        }

        // Contents are never treated as equal, so matching items are always rebound.
        override fun areContentsTheSame(oldItem: VoicemailWrapper, newItem: VoicemailWrapper): Boolean {
          return false
        }
      }
  }
}
