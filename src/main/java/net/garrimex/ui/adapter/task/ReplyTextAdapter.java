/*
 * Binds text reply rows for message types 100 and 200. It runs the base message binding, then
 * fills the content container with the rich-text view the slicer builds from the message.
 */
package net.garrimex.ui.adapter.task;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.fragment.app.s_2;

import net.garrimex.core.ui.adapter.ViewHolder;
import net.garrimex.data.model.rpa.msg.base.Message;
import net.garrimex.ui.adapter.cs.BaseMsgAdapter;
import net.garrimex.utils.ResResolver;

public class ReplyTextAdapter extends BaseMsgAdapter {

    public ReplyTextAdapter(Context context, s_2 fragment) {
        super(context, fragment);
    }

    @Override
    public boolean isPortraitVisible() {
        return true;
    }

    @Override
    public int getItemViewLayoutId() {
        return ResResolver.getLayoutId("garrimex_ada_task_reply_container");
    }

    @Override
    public void convert(ViewHolder viewHolder, Message message, int position) {
        super.convert(viewHolder, message, position);
        LinearLayout llContent = viewHolder.getView(getViewId("garrimex_ll_content"));
        //init content
        llContent.removeAllViews();
        llContent.addView(slicer.getRichTextMsg(message));
    }

    @Override
    public boolean isForViewType(Message message, int position) {
        if (message.getMsgType() == 100 || message.getMsgType() == 200) {
            return true;
        }
        return false;
    }

}
