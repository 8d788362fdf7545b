/*
 * Empty builder block used as loadImage's default, leaving the request unchanged.
 */
package app.ui2

import coil.request.ImageRequest

class NoOpInvoker : (ImageRequest.Builder) -> Unit {
    override fun invoke(t: ImageRequest.Builder) {
    }
}
