/*
 * Renders a single text row for messages of type 3, showing the localized switched-to-agent string
 * at 70% alpha of the theme text color. If rendering throws, the row is hidden. The list picks
 * this adapter through isForViewType, inflates the layout from getItemViewLayoutId, then calls
 * convert for each bound row.
 */
package net.garrimex.ui.adapter.cs.other;

import app.theme.ThemeValues;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.garrimex.core.ui.adapter.ViewHolder;
import net.garrimex.data.model.rpa.msg.base.Message;
import net.garrimex.ui.adapter.cs.BaseMsgAdapter;
import net.garrimex.utils.ResResolver;
import net.garrimex.utils.Styles;

public class AssignStatusAdapter extends BaseMsgAdapter {

    public AssignStatusAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewLayoutId() {
        return ResResolver.getLayoutId("garrimex_ada_msg_assign");
    }

    @Override
    public void convert(ViewHolder viewHolder, Message message, int position) {
        // The layout root itself must be a TextView, since the whole convert view is cast rather
        // than looked up by id.
        TextView tvSwitched = (TextView) viewHolder.getConvertView();
        try {
            Styles.reRenderTextView(tvSwitched, ResResolver.getString("garrimex_switched_to_agent"), Styles.getColorWithAlpha(ThemeValues.textColor, .7F), true, 14);
        } catch (Exception ex) {
            tvSwitched.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isForViewType(Message message, int position) {
        if (message.getMsgType() == 3) {
            return true;
        }
        return false;
    }
}
