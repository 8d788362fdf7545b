/*
 * Base for chat message delegates that show a file attachment: a file icon, name, size and
 * download icon inside a styled container. convert runs the base binding, then the shared action
 * and quotation setup, then the container background and preview click, then the attachment's text
 * and icons. The file name's maximum width is the screen width minus the same scaled icon widths
 * used for the icons, so the name leaves room for them.
 */
package net.garrimex.ui.adapter.cs.base;

import app.theme.ThemeValues;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.garrimex.core.ui.adapter.ViewHolder;
import net.garrimex.data.model.rpa.msg.base.FileMessage;
import net.garrimex.data.model.rpa.msg.base.Message;
import net.garrimex.ui.adapter.cs.BaseMsgAdapter;
import net.garrimex.ui.preview.PreviewActivity;
import net.garrimex.ui.preview.data.PreviewInfo;
import net.garrimex.utils.AppInfoUtil;
import net.garrimex.utils.ResResolver;
import net.garrimex.utils.Styles;

public abstract class BaseFileAdapter extends BaseMsgAdapter {

    public BaseFileAdapter(Context context, Fragment fragment) {
        super(context, fragment);
    }

    @Override
    public void convert(ViewHolder holder, Message message, int position) {
        super.convert(holder, message, position);

        if (message instanceof FileMessage) {
            FileMessage fileMessage = (FileMessage) message;
            setupContainerWithActionAndQuotation(holder, message);
            setupAttachmentContainer(holder, fileMessage);
            renderAttachment(holder, fileMessage);
        }
    }

    private void renderAttachment(ViewHolder holder, final FileMessage message) {
        //File name
        TextView tvFileName = (TextView) holder.getView(getViewId("garrimex_tv_file_name"));
        tvFileName.setMaxWidth(getRightfulMaxWidthForFileName(message));
        Styles.reRenderTextView(tvFileName, message.getFileName(),
                Styles.getColorWithAlpha(ThemeValues.textColor, 0.8), true, 14);

        //File size
        TextView tvFileSize = (TextView) holder.getView(getViewId("garrimex_tv_file_size"));
        Styles.reRenderTextView(tvFileSize, message.getFileSize(),
                Styles.getColorWithAlpha(ThemeValues.textColor, 0.8), true, 14);

        //File icon
        ImageView ivFileIcon = (ImageView) holder.getView(getViewId("garrimex_iv_file"));
        // Icons are sized in dp after font scaling: 36 by 45 stays 36 by 45 at scale 1.0 and
        // becomes 46.8 by 58.5 at scale 1.5, before dip2px.
        renderImageViewWithFixedWidthAndHeight(ivFileIcon, "garrimex_svg_ic_file", 36, 45);

        //File download
        ImageView ivDownload = (ImageView) holder.getView(getViewId("garrimex_iv_download"));
        renderImageViewWithFixedWidthAndHeight(ivDownload, "garrimex_svg_ic_download", 23, 20);
        ivDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message content goes straight to AppInfoUtil.openWithBrowser; the
                // container's preview click uses the same content.
                AppInfoUtil.openWithBrowser(mContext, message.getContent());
            }
        });
    }

    public int getRightfulMaxWidthForFileName(Message message) {
        // At font scale 1.0 the fixed deductions total 10 + 20 + 36 + 20 + 23 + 60 = 169 dp. Each
        // term is converted separately, so rounding happens per term, and 36 and 23 are the scaled
        // file and download icon widths.
        int maxWidth = Styles.getScreenWidth(mContext) - dip2px(mContext, 10.0)
                - dip2px(mContext, 20.0) - dip2px(mContext, getScaledSize(36f))
                - dip2px(mContext, 20.0) - dip2px(mContext, getScaledSize(23f))
                - dip2px(mContext, 60.0);

        // A visible portrait takes another 40 + 10 dp, which gives 219 dp in total at scale 1.0.
        if (isPortraitVisible()) {
            maxWidth = maxWidth - dip2px(mContext, 40.0) - dip2px(mContext, 10.0);
        }

        // A quoted message takes 20 dp more, converted through Styles.dpToPx rather than dip2px.
        if (isCarriedQuotedMessage(message)) {
            int extraCount = Styles.dpToPx(mContext, 20.0f);
            maxWidth = maxWidth - extraCount;
        }
        return maxWidth;
    }

    private void setupAttachmentContainer(ViewHolder holder, final FileMessage message) {
        //Container
        RelativeLayout rlFileContainer = (RelativeLayout) holder.getView(ResResolver.getViewId("garrimex_rl_file_container"));
        // Quotation is checked first, so a quoted agent or user file gets the translucent fill
        // instead of a bubble. A message that matches none of the three cases keeps whatever
        // background the recycled view already had.
        if (isCarriedQuotedMessage(message)) {
            rlFileContainer.setBackgroundColor(Styles.getColorWithAlpha(ThemeValues.textColor, 0.2f));
        } else if (message.isAgentMessage()) {
            rlFileContainer.setBackground(getAdminBackgroundDrawable(isCurrentRtl, false));
        } else if (message.isUserMessage()) {
            rlFileContainer.setBackground(getUserBackgroundDrawable(isCurrentRtl, false));
        }

        rlFileContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview only files whose message status is 1
                if (message.getMsgStatus() == 1) {
                    PreviewInfo previewInfo = PreviewInfo.get(message.getContent(), message.getFileName());
                    PreviewActivity.startAct(mFragment, previewInfo);
                }
            }
        });
    }

    public float getScaledSize(float size) {
        // Font scaling is capped at 1.3: scale 2.0 gives 1.3 * 36 = 46.8, and scale 0.9 gives
        // 32.4.
        return Math.min(1.3f, ThemeValues.fontScale) * size;
    }

    public void renderImageViewWithFixedWidthAndHeight(ImageView imageView, String assetName,
                                                int width, int height) {
        imageView.setImageDrawable(Styles.getClickableDrawable(mContext, assetName,
                Styles.getColor(ThemeValues.iconColor), false));

        // The image view must already have layout params from its layout; they are changed in
        // place and then reapplied.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = dip2px(mContext, getScaledSize(width));
        layoutParams.height = dip2px(mContext, getScaledSize(height));
        imageView.setLayoutParams(layoutParams);
    }
}
