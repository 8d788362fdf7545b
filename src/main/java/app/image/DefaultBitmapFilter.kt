package app.image

import coil.transform.CircleCropTransformation
import coil.transform.Transformation

/**
 * The filter the call screens load contact thumbnails with: the photo cropped to a circle.
 */
class DefaultBitmapFilter : Transformation by CircleCropTransformation()
