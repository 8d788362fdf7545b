package app.dial

import app.callback.Callback2
import app.image.DefaultBitmapFilter
import coil.request.ImageRequest

class SubIncomingCallLoader : Callback2<ImageRequest.Builder, Unit> {

    override fun invoke(request: ImageRequest.Builder) {
        // Every image built from this builder gets DefaultBitmapFilter applied.
        request.transformations(DefaultBitmapFilter())
    }

}
