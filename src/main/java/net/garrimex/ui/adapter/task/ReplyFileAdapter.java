/*
 * Binds file reply rows for message types 105 and 204 on top of BaseFileAdapter. It replaces the
 * file container's background with the admin-side drawable for the current RTL direction. It also
 * narrows the file-name width the base class allows, leaving extra room when the message status is
 * not 1.
 */
package net.garrimex.ui.adapter.task;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.fragment.app.s_2;

import net.garrimex.core.ui.adapter.ViewHolder;
import net.garrimex.data.model.rpa.msg.base.Message;
import net.garrimex.ui.adapter.cs.base.BaseFileAdapter;
import net.garrimex.utils.ResResolver;
import net.garrimex.utils.Styles;

public class ReplyFileAdapter extends BaseFileAdapter {

    public ReplyFileAdapter(Context context, s_2 fragment) {
        super(context, fragment);
    }

    @Override
    public boolean isPortraitVisible() {
        return true;
    }

    @Override
    public int getItemViewLayoutId() {
        return ResResolver.getLayoutId("garrimex_ada_task_reply_file");
    }

    @Override
    public void convert(ViewHolder viewHolder, Message message, int position) {
        super.convert(viewHolder, message, position);
        //background
        RelativeLayout rlFileContainer = viewHolder.getView(getViewId("garrimex_rl_file_container"));
        // Set after super.convert so this background wins over any background the base binding
        // applies.
        rlFileContainer.setBackground(getAdminBackgroundDrawable(isCurrentRtl, false));
    }

    @Override
    public int getRightfulMaxWidthForFileName(Message message) {
        /**
         * 父类宽度 - 10dp；非成功状态再减去 10dp 和 17dp
         */
        int maxWidth = super.getRightfulMaxWidthForFileName(message) - Styles.dpToPx(mContext, 10);
        if (message.getMsgStatus() != 1) {
            maxWidth -= Styles.dpToPx(mContext, 10) + Styles.dpToPx(mContext, 17);
        }
        return maxWidth;
    }

    @Override
    public boolean isForViewType(Message message, int position) {
        if (message.getMsgType() == 105 || message.getMsgType() == 204) {
            return true;
        }
        return false;
    }

}
