/*
 * Opens ImagePreviewActivity for the tapped row's image; a stale position or a null or blank image
 * source does nothing.
 */
package app.chat.ui

import android.view.View

class ImageClickListener(
    val adapter: MessageAdapter,
    val holder: MessageAdapter.ImageReceiveHolder,
) : (View) -> Unit {
    override fun invoke(v: View) {
        val ele = adapter.currentList.getOrNull(holder.bindingAdapterPosition)
        val imagePath = ele?.getImageSource()
        if (!imagePath.isNullOrBlank()) {
            MessageAdapter.openImagePreview(adapter, v, imagePath)
        }
    }
}
