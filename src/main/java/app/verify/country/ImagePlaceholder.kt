package app.verify.country

import app.R
import coil.request.ImageRequest

/**
 * Image request setup for the verification lists; `kind` 2 is a service icon, which shows the
 * placeholder while loading and when the asset is missing.
 */
class ImagePlaceholder(private val kind: Int) : (ImageRequest.Builder) -> Unit {
    override fun invoke(builder: ImageRequest.Builder) {
        when (kind) {
            2 -> {
                builder.placeholder(R.drawable.ic_placeholder)
                builder.error(R.drawable.ic_placeholder)
            }
        }
    }
}
