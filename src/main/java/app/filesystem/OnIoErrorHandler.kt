/*
 * Callback for an IOException that only sets the owner fragment's ioError flag and ignores the
 * exception itself.
 */
package app.filesystem

import java.io.IOException

class OnIoErrorHandler(
    private val owner: NumberDialogFragment
) : (IOException) -> Unit {
    override fun invoke(ioe: IOException) {
        owner.ioError = true
    }
}
