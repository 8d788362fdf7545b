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
) : Serializable
