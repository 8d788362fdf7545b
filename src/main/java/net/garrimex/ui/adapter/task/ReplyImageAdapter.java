/*
 * Serves image reply rows for message types 103 and 201. It only chooses the layout and matches
 * the types, while BaseMediaAdapter does all the binding. Portraits are enabled for these rows.
 */
package net.garrimex.ui.adapter.task;

import android.content.Context;

import androidx.fragment.app.s_2;

import net.garrimex.data.model.rpa.msg.base.Message;
import net.garrimex.ui.adapter.cs.base.BaseMediaAdapter;
import net.garrimex.utils.ResResolver;

public class ReplyImageAdapter extends BaseMediaAdapter {

    public ReplyImageAdapter(Context context, s_2 fragment) {
        super(context, fragment);
    }

    @Override
    public boolean isPortraitVisible() {
        return true;
    }

    @Override
    public int getItemViewLayoutId() {
        return ResResolver.getLayoutId("garrimex_ada_task_reply_image");
    }

    @Override
    public boolean isForViewType(Message message, int position) {
        if (message.getMsgType() == 103 || message.getMsgType() == 201) {
            return true;
        }
        return false;
    }

}
