/*
 * Builds Coil cache keys for Uri data. For android.resource URIs it appends the current night-mode
 * bits, so light and dark variants of one resource are cached separately.
 */
package app.cache.key

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.RequestContext

class UriCacheKeyFactory : CacheKeyProvider<Uri> {
    override fun cacheKey(data: Uri, requestContext: RequestContext): String {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            buildString {
                append(data.toString())
                // bind the cache key to the night mode bits of uiMode
                append("-")
                append(requestContext.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
            }
        } else {
            // Every other scheme is keyed on the URI string alone.
            data.toString()
        }
    }
}
