/*
 * Glide listener used by ImageReceiveHolder rows. On success it saves the decoded bitmap for its
 * message through MessageProviderImpl.saveMessageImage, the same as ThumbnailCallback.
 */
package app.chat.ui

import android.graphics.Bitmap
import app.bean.MessageBean
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.callhistory.MessageProviderImpl

class ThumbnailLoadCallback(val message: MessageBean): RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false leaves failure handling to Glide, and nothing is saved when a load
        // fails.
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        MessageProviderImpl.saveMessageImage(message, resource)
        return false // Allow Glide to display the image as usual
    }
}
