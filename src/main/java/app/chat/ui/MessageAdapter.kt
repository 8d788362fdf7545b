/*
 * Renders a chat conversation in a RecyclerView. getItemViewType sorts each MessageBean into one
 * of four row types by sender, direction and whether it is an image, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder fills in text, timestamps, status icons and
 * Glide-loaded images and wires the click handlers. Lists arrive through ListAdapter.submitList
 * and are diffed with diffCallback. The click listeners read the current message from the holder's
 * position, and resendListener is filled in by the owner.
 */
package app.chat.ui

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.bean.MessageBean
import app.calls.history.MultiActionClick
import app.calls.history.SwitchClickHandler
import app.format.FormatUtils
import app.ui.listeners.ActionClickHandler
import app.ui.listeners.ActivityActionListener
import app.ui.listeners.DialogAndActionListener
import app.ui.listeners.PlanToggleHandler
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.message.ImagePreviewActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import app.databinding.AvatarBaseBinding2
import app.databinding.RoundedImageBinding
import app.databinding.TextPairBinding
import app.databinding.ThreeTextBinding
import status.statusIconOf
import view.setOnClick
import app.util.screenWidth
class MessageAdapter (
) :
    ListAdapter<MessageBean, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * ResendClickListener calls this with the message whose status icon was tapped; while it is
     * null those taps do nothing.
     */
    var resendListener: ((MessageBean) -> Unit)? = null

    var actionListener: (() -> Unit)? = null

    /**
     * Bubbles take three quarters of screenWidth(). The division runs first, so a value of 1080 gives
     * 1080 / 4 * 3 = 810.
     */
    val maxBubbleWidth = (screenWidth() / 4) * 3

    /**
     * Two thirds of maxBubbleWidth, dividing first: 810 / 3 * 2 = 540. Image rows load at this
     * width and use a quarter of it as their minimum height.
     */
    val imageHeight = maxBubbleWidth / 3 * 2

    /**
     * Type 1 is sent text, 2 received text, 3 an image in the send layout and 4 an image in the
     * received layout. Messages to oneself (from == to) and those with direction "out" take the
     * send types. Others get types 2 or 4 only when isIncoming() holds and otherwise fall back to
     * 1, so a non-incoming image with another direction is bound as text and shows its content
     * type in brackets.
     */
    override fun getItemViewType(position: Int): Int {
        val ele = currentList[position]
        return if (ele.from == ele.to) {
            if (ele.isImage()) {
                3
            } else {
                1
            }
        } else if (ele.direction == "OUT".lowercase()) {
            if (ele.isImage()) {
                3
            } else {
                1
            }
        } else {
            if (ele.isIncoming()) {
                if (ele.isImage()) {
                    4
                } else {
                    2
                }
            } else {
                1
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The numbers here must match getItemViewType, and any other value throws. Type 3 puts the
        // send image layout into ImageReceiveHolder, and type 4 puts the received layout into
        // ImageSendHolder.
        return when (viewType) {
            1 -> {
                val binding = DataBindingUtil.inflate<ThreeTextBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_message_text_send,
                    parent,
                    false,
                    null
                )
                TextHolder(binding)
            }
            3 -> {
                val binding = DataBindingUtil.inflate<AvatarBaseBinding2>(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_message_image_send,
                    parent,
                    false,
                    null
                )
                ImageReceiveHolder(binding)
            }
            4 -> {
                val binding = DataBindingUtil.inflate<RoundedImageBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_message_image_received,
                    parent,
                    false,
                    null
                )
                ImageSendHolder(binding)
            }

            2 -> {
                val binding = DataBindingUtil.inflate<TextPairBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_message_text_received,
                    parent,
                    false,
                    null
                )
                PlainTextHolder(binding)
            }
            else -> {
                throw IllegalArgumentException("Unknown viewType: $viewType")
            }
        }
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    /**
     * The branch is chosen by holder class, not by view type. Each branch reads the same
     * currentList entry for the position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ele = currentList[position]
        if (holder is TextHolder) {
            holder.binding.run {
                val type = "TEXT".lowercase()
                // Only content type "text" shows its text. Any other type shows the type name in
                // brackets, so a type "file" shows "[file]".
                val text = if (ele.contentType == type) {
                    ele.text
                } else {
                    "[${ele.contentType}]"
                }
                // Caps the bubble at maxBubbleWidth so that long text wraps.
                titleText.setMaxWidth(maxBubbleWidth)
                titleText.text = text
                subtitleText.text = FormatUtils.formatDateTime(ele.crateTimestamp)

                // A null icon hides the status view and skips the Glide load.
                val smallImage = statusIconOf(ele)
                ivStatus.isVisible = smallImage != null
                if (smallImage != null) {
                    Glide.with(ivStatus.context)
                        .load(smallImage)
                        .into(ivStatus)
                }
                // Tapping the status icon sends this row's message to resendListener.
                ivStatus.setOnClick(ResendClickListener(this@MessageAdapter, holder))

                root.setOnClick(DialogAndActionListener(this@MessageAdapter, 6))
            }
        } else if (holder is PlainTextHolder) {
            holder.binding.run {
                val type = "TEXT".lowercase()
                val text = if (ele.contentType == type) {
                    ele.text
                } else {
                    "[${ele.contentType}]"
                }
                titleText.setMaxWidth(maxBubbleWidth)
                titleText.text = text
                subtitleText.text = FormatUtils.formatDateTime(ele.crateTimestamp)

                root.setOnClick(PlanToggleHandler(this@MessageAdapter, 2))
            }
        } else if (holder is ImageReceiveHolder) {
            holder.binding.run {
                captionText.text = FormatUtils.formatDateTime(ele.crateTimestamp)

                // Keeps some height before the bitmap arrives; with imageHeight 540 this is 135.
                val h = (imageHeight / 4)
                badgeImage.minimumHeight = h

                // Loads at imageHeight wide and full original height, scaled with fitCenter. Glide
                // uses the fallback drawable when the source is null. The listener saves the
                // decoded bitmap and still lets Glide display it.
                Glide.with(badgeImage.context)
                    .asBitmap()
                    .load(ele.getImageSource())
                    .fallback(R.drawable.brand2)
                    .placeholder(2131165932)
                    .override(imageHeight, Target.SIZE_ORIGINAL)
                    .fitCenter()
                    .listener(ThumbnailLoadCallback(ele))
                    .into(badgeImage)

                val smallImage = statusIconOf(ele)
                ivStatus.isVisible = smallImage != null
                if (smallImage != null) {
                    Glide.with(ivStatus.context)
                        .load(smallImage)
                        .into(ivStatus)
                }
                ivStatus.setOnClick(SwitchClickHandler(1, this@MessageAdapter, holder))

                badgeImage.setOnClick(ImageClickListener(this@MessageAdapter, holder))

                root.setOnClick(ActivityActionListener(this@MessageAdapter, 4))

            }
        } else if (holder is ImageSendHolder) {
            holder.binding.run {
                titleText.text = FormatUtils.formatDateTime(ele.crateTimestamp)

                val h = (imageHeight / 4)
                roundedImage.minimumHeight = h
                // This is the same request as in the other image row, except that
                // ThumbnailCallback is its listener.
                Glide.with(roundedImage.context)
                    .asBitmap()
                    .load(ele.getImageSource())
                    .fallback(R.drawable.brand2)
                    .placeholder(2131165932)
                    .override(imageHeight, Target.SIZE_ORIGINAL)
                    .fitCenter()
                    .listener(ThumbnailCallback(ele))
                    .into(roundedImage)

                roundedImage.setOnClick(SendImageClickListener(this@MessageAdapter, holder))

                root.setOnClick(MultiActionClick(this@MessageAdapter, 2))
            }
        }
    }

    inner class TextHolder(val binding: ThreeTextBinding): RecyclerView.ViewHolder(binding.root)

    inner class PlainTextHolder(val binding: TextPairBinding): RecyclerView.ViewHolder(binding.root)

    inner class ImageReceiveHolder(val binding: AvatarBaseBinding2): RecyclerView.ViewHolder(binding.root)

    inner class ImageSendHolder(val binding: RoundedImageBinding): RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Rows count as the same item when their uuids match. Their contents count as unchanged
         * when url, status icon, crateTimestamp, text and contentType all match, so a change to
         * any other field does not rebind the row.
         */
        val diffCallback = object : DiffUtil.ItemCallback<MessageBean>() {
            override fun areItemsTheSame(oldItem: MessageBean, newItem: MessageBean): Boolean {
                return oldItem.uuid == newItem.uuid
            }

            override fun areContentsTheSame(oldItem: MessageBean, newItem: MessageBean): Boolean {
                return oldItem.url == newItem.url && statusIconOf(oldItem) == statusIconOf(newItem)
                        && oldItem.crateTimestamp == newItem.crateTimestamp
                        && oldItem.text == newItem.text
                        && oldItem.contentType == newItem.contentType
            }
        }

        /**
         * Starts ImagePreviewActivity with the path under "key_image_path" and a shared-element
         * transition named "image_transition" from the tapped view. The view's context must be an
         * Activity, because the cast throws otherwise.
         */
        fun openImagePreview(adapter: MessageAdapter, view: View, imagePath: String) {
            val context = view.context
            val intent = Intent(
                context,
                ImagePreviewActivity::class.java
            )
            intent.putExtra(
                "key_image_path",
                imagePath
            )
            val options =
                ActivityOptions.makeSceneTransitionAnimation(
                    context as Activity,
                    Pair<View, String>(
                        view,
                        "image_transition"
                    )
                )
            context.startActivity(intent, options.toBundle())
        }
    }

}
