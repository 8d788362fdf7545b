/*
 * One-shot bridge from pre-draw events to the suspended ImageViewSizeResolver.size(). By the code,
 * drawn holds the resolver, sizeResolver the ViewTreeObserver and treeObserver the continuation.
 */
package app.ui2

import android.view.ViewTreeObserver
import coil.size.Size
import kotlinx.coroutines.CancellableContinuation

class PreDrawListener(
    private val drawn: ImageViewSizeResolver,
    private val sizeResolver: ViewTreeObserver,
    private val treeObserver: CancellableContinuation<Size>
) : ViewTreeObserver.OnPreDrawListener {
    
    /**
     * This flag stops a second resume, which a CancellableContinuation rejects with an exception.
     */
    var continuation = false
    
    override fun onPreDraw(): Boolean {
        val drawn = drawn
        val measureSize = drawn.measureSize()
        if (measureSize != null) {
            val viewTreeObserver = sizeResolver
            // A dead observer throws on removal, so the view's current observer is used instead.
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnPreDrawListener(this)
            } else {
                drawn.imageView.viewTreeObserver.removeOnPreDrawListener(this)
            }
            
            if (!continuation) {
                continuation = true
                val result = Result.success(measureSize)
                treeObserver.resumeWith(result)
            }
        }
        // Returning true lets the draw proceed whether or not a size was found.
        return true
    }
}
