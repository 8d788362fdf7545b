package app.dial

import app.callback.Callback2
import app.image.DefaultBitmapFilter
import coil.request.ImageRequest

class DialActivityLoader : Callback2<ImageRequest.Builder, Unit> {

    override fun invoke(builder: ImageRequest.Builder) {
        // Every image built from this builder gets DefaultBitmapFilter applied.
        builder.transformations(DefaultBitmapFilter())
    }

}
