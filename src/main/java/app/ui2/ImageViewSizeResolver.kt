/*
 * Works out the pixel size an ImageView can show, for Coil requests. size() returns at once if the
 * view already has usable dimensions. Otherwise it suspends and registers a PreDrawListener, which
 * re-measures before each draw and resumes with the first non-null size. Cancelling the coroutine
 * removes that listener.
 */
package app.ui2

import android.widget.ImageView
import coil.size.Dimension
import coil.size.Size
import coil.size.SizeResolver
import kotlinx.coroutines.suspendCancellableCoroutine

class ImageViewSizeResolver(val imageView: ImageView) : SizeResolver {
    override suspend fun size(): Size {
        val measureSize = measureSize()
        return measureSize ?: suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = imageView.viewTreeObserver
            val preDrawListener = PreDrawListener(this, viewTreeObserver, continuation)
    
            viewTreeObserver.addOnPreDrawListener(preDrawListener)
            continuation.invokeOnCancellation {
                viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            }
        }
    }
    
    override fun equals(other: Any?): Boolean {
        return this === other || other is ImageViewSizeResolver && imageView == other.imageView
    }
    
    override fun hashCode(): Int {
        return imageView.hashCode() * 31 + true.hashCode()
    }
    
    fun measureSize(): Size? {
        val imageView = imageView
        // Missing layoutParams count as -1, the MATCH_PARENT value, so the laid-out width decides;
        // height is resolved only after width succeeds, and either failing gives null.
        val width = imageView.layoutParams?.width ?: -1
        val width2 = imageView.width
        val paddingLeft = imageView.paddingLeft
        val paddingRight = imageView.paddingRight
        val resolveDimension = resolveDimension(width, width2, paddingLeft + paddingRight)
        if (resolveDimension != null) {
            val resolveDimension2 = resolveDimension(imageView.layoutParams?.height ?: -1, imageView.height, imageView.paddingTop + imageView.paddingBottom)
            if (resolveDimension2 != null) {
                return Size(resolveDimension, resolveDimension2)
            }
        }
        return null
    }
    
    companion object {
        /**
         * Tries the layout param first and the measured size second, each minus padding.
         * WRAP_CONTENT (-2) gives Undefined. Param 300 with padding 20 gives Pixels(280). Param -1
         * with measured 500 and padding 20 gives Pixels(480). If neither is positive the result is
         * null, meaning the size is not known yet.
         */
        fun resolveDimension(param: Int, imageView: Int, padding: Int): Dimension? {
            if (param == -2) {
                return Dimension.Undefined
            }
            val p = param - padding
            if (p > 0) {
                return Dimension.Pixels(p)
            }
            val measured = imageView - padding
            if (measured > 0) {
                return Dimension.Pixels(measured)
            }
            
            return null
        }
    }
}
