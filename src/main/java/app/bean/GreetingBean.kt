package app.bean

import java.io.Serializable

/**
 * One voicemail greeting of a number (a row of the Greeting table). select marks the active one.
 */
data class GreetingBean(
    @JvmField var id: String = "",
    @JvmField var number: String? = null,
    @JvmField var name: String? = null,
    @JvmField var url: String? = null,
    @JvmField var durationMs: Long = 0,
    @JvmField var localPath: String? = null,
    @JvmField var select: Boolean = false,
    @JvmField var orderIndex: Int = -1,
) : Serializable {
    var label: String?
        get() = name
        set(value) { name = value }
    var text: String?
        get() = name
        set(value) { name = value }
    var filePath: String?
        get() = localPath
        set(value) { localPath = value }
    var path: String?
        get() = localPath
        set(value) { localPath = value }
    var isActive: Boolean
        get() = select
        set(value) { select = value }
    var isDefault: Boolean
        get() = select
        set(value) { select = value }
    var sortOrder: Int
        get() = orderIndex
        set(value) { orderIndex = value }
    var position: Int
        get() = orderIndex
        set(value) { orderIndex = value }
    var timestamp: Long
        get() = durationMs
        set(value) { durationMs = value }

    @set:JvmName("setActiveFlag")
    var active: Boolean
        get() = select
        set(value) { select = value }
    var duration: Long
        get() = durationMs
        set(value) { durationMs = value }

    /** Whether there is a recording to play: a file on this device or the server's url. */
    fun hasRecording(): Boolean = !localPath.isNullOrBlank() || !url.isNullOrBlank()

    /** A greeting known only by its server url, with no recording on this device. */
    val isRemote: Boolean
        get() = localPath.isNullOrBlank()

    /** The built-in greeting can be chosen but not edited or deleted. */
    val isLocked: Boolean
        get() = id == "default"
}
