/*
 * Rating panel for a task, built on the bottom evaluation view. The constructor sets the title,
 * loads the option list from TaskEvaluateHelper and hides the skip control. On confirmation, the
 * selected option ids are joined with commas and sent, together with the rating and comment, to
 * the task event listener.
 */
package net.garrimex.ui.task.widget;

import task.TaskFeatureConfig;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import net.garrimex.ui.cs.bottom.BottomEvaluateServiceView;
import net.garrimex.ui.task.ITaskEventListener;
import net.garrimex.ui.task.helper.TaskEvaluateHelper;
import net.garrimex.utils.ResResolver;
import net.garrimex.utils.Styles;

public class TaskEvaluateServiceView extends BottomEvaluateServiceView {
    private ITaskEventListener taskEventListener;

    @Override
    public int getMaxOptionCount() {
        // Only delegates, so the inherited option limit applies unchanged.
        return super.getMaxOptionCount();
    }

    public TaskEvaluateServiceView(Context context) {
        super(context);
        TextView title = (TextView) findViewById(ResResolver.getViewId("garrimex_tv_title"));
        String evaluateTitle = TaskFeatureConfig.evaluateTitle;
        // The configured title is used unless it is null or empty; otherwise the
        // garrimex_rate_request string is shown.
        Styles.reRenderTextView(title, !TextUtils.isEmpty(evaluateTitle) ? evaluateTitle : ResResolver.getString("garrimex_rate_request"));
        title.setTextSize(16.0f);
        // Replaces the inherited opinion options with the helper's list before any selection can
        // be made.
        this.opinionArray = TaskEvaluateHelper.INSTANCE.getOpinionArray();
        View tvSkipEvaluation = this.tvSkipEvaluation;
        if (tvSkipEvaluation != null) {
            // 8 is View.GONE, so this panel offers no skip.
            tvSkipEvaluation.setVisibility(8);
        }
    }

    @Override
    public void onEvaluationConfirmed(int rating, String comment) {
        if (this.taskEventListener != null) {
            // Selected ids "3" and "7" are sent as "3,7"; an empty selection gives "". Without a
            // listener the evaluation goes nowhere.
            this.taskEventListener.onEvaluated(rating, String.join(",", this.selectedOptionIds), comment);
        }
    }

    public void setTaskEventListener(ITaskEventListener listener) {
        this.taskEventListener = listener;
    }
}
