/*
 * Adds a DefaultBitmapFilter transformation to each Coil ImageRequest builder it is invoked with.
 */
package app.dial

import app.image.DefaultBitmapFilter
import coil.request.ImageRequest

class SubIncomingCallLoader : (ImageRequest.Builder) -> Unit {

    override fun invoke(request: ImageRequest.Builder) {
        request.transformations(DefaultBitmapFilter())
    }

}
