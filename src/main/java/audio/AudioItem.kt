package audio

/**
 * One recording MusicPlayer can play: a local file when it has one, else its url.
 */
abstract class AudioItem(val type: Int) {
    abstract fun getUrl(): String

    abstract fun getDuration(): Long

    abstract fun hasPath(): Boolean

    abstract fun getPath(): String
}
