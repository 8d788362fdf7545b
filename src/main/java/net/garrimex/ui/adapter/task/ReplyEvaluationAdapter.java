/*
 * Binds rows of message type 205 that show a user's evaluation: a rating bar set from the
 * message's grade and a text view with the evaluation content. Shared row parts come from
 * BaseMsgAdapter's convert, which runs first, and portraits are shown for these rows.
 */
package net.garrimex.ui.adapter.task;

import app.theme.ThemeValues;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.s_2;

import net.garrimex.core.ui.adapter.ViewHolder;
import net.garrimex.data.model.rpa.msg.UserMessage;
import net.garrimex.data.model.rpa.msg.base.Message;
import net.garrimex.ui.adapter.cs.BaseMsgAdapter;
import net.garrimex.ui.widget.GarriMexRatingBar;
import net.garrimex.utils.ResResolver;
import net.garrimex.utils.Styles;

public class ReplyEvaluationAdapter extends BaseMsgAdapter {

    public ReplyEvaluationAdapter(Context context, s_2 fragment) {
        super(context, fragment);
    }

    @Override
    public boolean isPortraitVisible() {
        return true;
    }

    @Override
    public int getItemViewLayoutId() {
        return ResResolver.getLayoutId("garrimex_ada_task_reply_evaluation");
    }

    @Override
    public void convert(ViewHolder viewHolder, Message message, int position) {
        // Items that are not a UserMessage are left completely unbound, including the base
        // binding, because the grade can only be read from UserMessage.
        if (!(message instanceof UserMessage)) {
            return;
        }
        UserMessage userMessage = (UserMessage) message;

        super.convert(viewHolder, userMessage, position);

        GarriMexRatingBar ratingView = viewHolder.getView(ResResolver.getViewId("garrimex_rating_bar"));
        ratingView.setCurrGrade(userMessage.getEvaluateGrade());

        TextView tvExpandEvaluation = viewHolder.getView(ResResolver.getViewId("garrimex_tv_evaluation"));
        // The show flag passed here is true only when the content is non-empty, so a grade with no
        // written evaluation leaves just the rating bar visible.
        Styles.reRenderTextView(tvExpandEvaluation, message.getContent(), Styles.getColor(ThemeValues.textColor), !TextUtils.isEmpty(message.getContent()), 15);
    }

    @Override
    public boolean isForViewType(Message message, int position) {
        if (message.getMsgType() == 205) {
            return true;
        }
        return false;
    }

}
