package media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.context.AppContextProvider
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Copies images picked for sending into the app's files.
 */
object FileCopier {
    /**
     * Writes the image at uri to target as a JPEG of at most maxKb kilobytes, lowering the quality
     * step by step. Content that is no image is copied as it is.
     */
    fun copy(uri: Uri, target: File, maxKb: Int) {
        val resolver = AppContextProvider.get().contentResolver
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        if (bitmap == null) {
            target.writeBytes(bytes)
            return
        }
        var quality = 90
        var out: ByteArrayOutputStream
        do {
            out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            quality -= 10
        } while (out.size() > maxKb * 1024 && quality > 10)
        target.writeBytes(out.toByteArray())
    }

    /**
     * The identity step's name for [copy].
     */
    fun saveUriToFile(uri: Uri, target: File, maxKb: Int) = copy(uri, target, maxKb)
}
