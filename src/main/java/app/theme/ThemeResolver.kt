package app.theme

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

/**
 * Reads attributes from a context's theme.
 */
object ThemeResolver {

    /**
     * Null when the theme does not set the attribute.
     */
    fun findAttribute(context: Context, @AttrRes attr: Int): TypedValue? {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value else null
    }

    /**
     * Throws IllegalArgumentException naming the component when the theme does not set the
     * attribute.
     */
    fun resolveAttribute(context: Context, @AttrRes attr: Int, component: String?): TypedValue =
        findAttribute(context, attr) ?: throw IllegalArgumentException(
            "$component requires a value for the ${context.resources.getResourceName(attr)} attribute to be set in your app theme."
        )
}
