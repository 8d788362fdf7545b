/*
 * Adapts a GreetingBean to AudioItem, turning a missing URL or local path into an empty string.
 */
package player

import audio.AudioItem
import app.bean.GreetingBean

class LocalAudioItem(val data: GreetingBean) : AudioItem(3) {
    override fun getUrl() = data.url ?: ""

    override fun getDuration() = data.duration

    override fun hasPath() = !data.localPath.isNullOrBlank()

    override fun getPath() = data.localPath ?: ""
}
