/*
 * Adapts a VoicemailBean to AudioItem, giving empty strings for missing paths and URLs and 0 for a
 * missing duration.
 */
package player

import audio.AudioItem
import app.bean.VoicemailBean

class RemoteAudioItem(val data: VoicemailBean) : AudioItem(3) {
    override fun getUrl() = data.recordUrl ?: ""

    override fun getDuration() = data.durationMs ?: 0L

    override fun hasPath() = !data.localPath.isNullOrBlank()
    override fun getPath() = data.localPath ?: ""
}
