/*
 * View extension helpers for showing and hiding the soft keyboard, triggering haptic feedback and
 * loading images with Coil.
 */
package app.ui2

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Size
import coil.target.ImageViewTarget

fun View.requestFocusAndShow() {
    requestFocus()
    // The keyboard is shown only to a focused view in a focused window; post defers the request
    // until after the current message.
    if (hasWindowFocus()) {
        if (isFocused) {
            post {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }
        }
        return
    }
    // Wait for the window to gain focus before showing the keyboard
    viewTreeObserver.addOnWindowFocusChangeListener(
        object : ViewTreeObserver.OnWindowFocusChangeListener {
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                if (hasFocus) {
                    if (isFocused) {
                        post {
                            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                                .showSoftInput(this@requestFocusAndShow, InputMethodManager.SHOW_IMPLICIT)
                        }
                    }
                    // The listener is removed only when focus is gained, so focus losses before
                    // then leave it registered.
                    viewTreeObserver.removeOnWindowFocusChangeListener(this)
                }
            }
        }
    )
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun EditText.hideEditTextKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun ImageView.loadImage(data: Any?, builder: ImageRequest.Builder.() -> Unit = NoOpInvoker()) {
    val context = context
    
    val imageLoader = context.imageLoader
    val request = ImageRequest.Builder(context).apply {
        this.data(data)
        target(ImageViewTarget(this@loadImage))
        
        val viewScaleType = this@loadImage.scaleType
        // CENTER and MATRIX draw the image unscaled, so it loads at its original size; every other
        // scale type is sized to the view.
        if (viewScaleType == ImageView.ScaleType.CENTER || viewScaleType == ImageView.ScaleType.MATRIX) {
            size(FixedSizeResolver(Size.ORIGINAL))
        } else {
            size(ImageViewSizeResolver(this@loadImage))
        }
        
        // The caller's block runs last, so it can override the data, target or size set above.
        builder()
    }.build()
    imageLoader.enqueue(request)
    imageLoader.enqueue(request)
}

fun View.hapticFeedback() {
    // Any exception from the haptic call is swallowed, and feedback is attempted only when a
    // vibrator service is returned.
    runCatching {
        if (context?.getSystemService(Context.VIBRATOR_SERVICE) != null) {
            performHapticFeedback(
                HapticFeedbackConstants.LONG_PRESS,
                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
            )
        }
    }
}
