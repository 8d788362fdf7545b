/*
 * Glide listener that stores each loaded bitmap for its message through
 * MessageProviderImpl.saveMessageImage. Both methods return false, which tells Glide the event was
 * not handled, so Glide still puts the result on the target as usual.
 */
package app.chat.ui

import android.graphics.Bitmap
import app.bean.MessageBean
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.callhistory.MessageProviderImpl

class ThumbnailCallback(val message: MessageBean) : RequestListener<Bitmap> {
    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        MessageProviderImpl.saveMessageImage(message, resource)
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        return false
    }
}
