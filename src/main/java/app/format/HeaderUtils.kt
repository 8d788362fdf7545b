package app.format

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * A call's custom SIP headers as they travel in intents and saved state: one JSON object string.
 */
object HeaderUtils {
    private val gson = Gson()

    fun serialize(headers: Map<String, String>?): String? = headers?.let { gson.toJson(it) }

    /**
     * Null for a null, blank or malformed text.
     */
    fun parseHeaders(text: String?): Map<String, String>? {
        if (text.isNullOrBlank()) return null
        return runCatching {
            gson.fromJson<Map<String, String>>(text, object : TypeToken<Map<String, String>>() {}.type)
        }.getOrNull()
    }
}
