/*
 * Renders bot messages of type 106 as a task tip card, made of the tip text and a view-details
 * link. The base binding in BaseMsgAdapter runs first, then this class styles the container, the
 * text and the link. Tapping the link posts the same 1010 page-hopping event with a task_code
 * bundle that task list rows use.
 */
package net.garrimex.ui.adapter.cs.agent;

import app.theme.ThemeValues;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.garrimex.core.ui.adapter.ViewHolder;
import net.garrimex.core.util.bus.EventBus;
import net.garrimex.data.event.PageHoppingEvent;
import net.garrimex.data.model.rpa.msg.BotMessage;
import net.garrimex.data.model.rpa.msg.base.Message;
import net.garrimex.data.model.rpa.msg.bot.TaskTip;
import net.garrimex.ui.adapter.cs.BaseMsgAdapter;
import net.garrimex.utils.ResResolver;
import net.garrimex.utils.Styles;

public class AgentTaskTipAdapter extends BaseMsgAdapter {

    public AgentTaskTipAdapter(Context context, Fragment fragment) {
        super(context, fragment);
    }

    @Override
    public int getItemViewLayoutId() {
        return ResResolver.getLayoutId("garrimex_ada_msg_agent_task_tip");
    }

    @Override
    public boolean isForViewType(Message item, int position) {
        // Matching is by message type alone, so a non-BotMessage with this type still gets this
        // layout but receives only the base binding in convert.
        return item.getMsgType() == 106;
    }

    @Override
    public void convert(ViewHolder holder, Message message, int position) {
        super.convert(holder, message, position);
        if (message instanceof BotMessage) {
            final BotMessage botMessage = (BotMessage) message;

            LinearLayout llTaskContainer = (LinearLayout) holder.getView(getViewId("garrimex_agent_faq_container"));
            llTaskContainer.setBackground(getAdminBackgroundDrawable(isCurrentRtl, false));

            TextView tvTaskDetail = (TextView) holder.getView(getViewId("garrimex_tv_task_tip"));
            // The tip text is drawn in the theme text color at 80% alpha.
            Styles.reRenderTextView(tvTaskDetail, botMessage.getContent(), Styles.getColorWithAlpha(ThemeValues.textColor, 0.8));

            TextView tvViewDetails = (TextView) holder.getView(getViewId("garrimex_tv_learn_more"));
            Styles.reRenderTextView(tvViewDetails, ResResolver.getString("garrimex_view_details"), Color.parseColor(ThemeValues.highlightColor));
            tvViewDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The task tip is read when the link is tapped, not at bind time; if there is
                    // no tip, the tap does nothing.
                    TaskTip taskTip = botMessage.getTaskTip();
                    if (taskTip != null) {
                        Bundle bundle = new Bundle();
                        // The tip's task id is what gets sent under the task_code key.
                        bundle.putString("task_code", taskTip.getTaskId());
                        EventBus.getDefault().post(new PageHoppingEvent(1010, bundle));
                    }
                }
            });
        }
    }
}
