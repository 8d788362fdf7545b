/*
 * Adds a DefaultBitmapFilter transformation to each Coil ImageRequest builder passed in.
 */
package app.dial

import app.image.DefaultBitmapFilter
import coil.request.ImageRequest

class DialActivityLoader : (ImageRequest.Builder) -> Unit {

    override fun invoke(builder: ImageRequest.Builder) {
        builder.transformations(DefaultBitmapFilter())
    }

}
