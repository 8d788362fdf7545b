/*
 * Pair of helpful and unhelpful buttons with running "+n" counters. The constructor inflates and
 * styles the icons and labels. setupView seeds the counts and can reveal the unhelpful group. Each
 * tap then raises the matching counter, rewrites its label, starts a floating icon animation
 * through ViewAnimator, and reports the new total to the listener. The counts exist only in this
 * view's two fields.
 */
package net.garrimex.ui.task.widget;

import app.theme.ThemeValues;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import net.garrimex.ui.task.ITaskEventListener;
import net.garrimex.utils.ResResolver;
import net.garrimex.utils.Styles;

public class TaskUrgingView extends FrameLayout implements View.OnClickListener {
    private ITaskEventListener listener;
    /**
     * Both counters start at 0 and change only through a positive value passed to setupView or
     * through a tap.
     */
    private int negativeCount;
    private int positiveCount;

    public TaskUrgingView(Context context) {
        this(context, (AttributeSet) null);
    }

    public TaskUrgingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskUrgingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.negativeCount = 0;
        this.positiveCount = 0;
        // Because this view is passed as root, View.inflate returns this FrameLayout, so the
        // themed background applies to the whole widget.
        View view = View.inflate(context, ResResolver.getLayoutId("garrimex_evaluate_ticket_view"), this);
        view.setBackground(Styles.getDrawable(Styles.getColorWithAlpha(ThemeValues.backgroundColor, ThemeValues.backgroundAlpha), 0));
        AppCompatImageView ivUnhelpful = (AppCompatImageView) view.findViewById(ResResolver.getViewId("garrimex_iv_un_helpful"));
        Styles.reRenderImageView(ivUnhelpful, "garrimex_svg_ic_un_helpful", Color.parseColor("#ff4747"));
        // Both count labels start empty until setupView or a tap fills them in.
        Styles.reRenderTextView((TextView) view.findViewById(ResResolver.getViewId("garrimex_tv_unhelpful_count")), "", Color.parseColor("#ff4747"));
        AppCompatImageView ivHelpful = (AppCompatImageView) view.findViewById(ResResolver.getViewId("garrimex_iv_helpful"));
        Styles.reRenderImageView(ivHelpful, "garrimex_svg_ic_helpful", true);
        Styles.reRenderTextView((TextView) view.findViewById(ResResolver.getViewId("garrimex_tv_helpful_count")), "", Styles.getColor(ThemeValues.highlightColor));
        // Both icons share the onClick below, which tells them apart by view id.
        ivUnhelpful.setOnClickListener(this);
        ivHelpful.setOnClickListener(this);
    }

    public void setupView(boolean isShowUnhelpful, int unhelpfulCount, int helpfulCount) {
        // 0 is View.VISIBLE. Passing false does not hide anything; the layout's own visibility
        // stays in place.
        if (isShowUnhelpful) {
            findViewById(ResResolver.getViewId("garrimex_ll_unhelpful")).setVisibility(0);
            findViewById(ResResolver.getViewId("garrimex_v_anchor")).setVisibility(0);
        }
        // A zero or negative count leaves both field and label unchanged. For example,
        // setupView(false, 0, 5) sets positiveCount to 5 and the label to "+5", and the next
        // helpful tap shows "+6".
        if (unhelpfulCount > 0) {
            this.negativeCount = unhelpfulCount;
            ((TextView) findViewById(ResResolver.getViewId("garrimex_tv_unhelpful_count"))).setText("+" + unhelpfulCount);
        }
        if (helpfulCount > 0) {
            this.positiveCount = helpfulCount;
            ((TextView) findViewById(ResResolver.getViewId("garrimex_tv_helpful_count"))).setText("+" + helpfulCount);
        }
    }

    private void animateFloatingText(View anchor, boolean isHelpful) {
        ImageView imageView = new ImageView(getContext());
        if (isHelpful) {
            Styles.reRenderImageView(imageView, "garrimex_svg_ic_laugh");
        } else {
            Styles.reRenderImageView(imageView, "garrimex_svg_ic_angry", Color.parseColor("#ff4747"));
        }
        TextView floatingTextView = null;
        if (isHelpful) {
            floatingTextView = (TextView) findViewById(ResResolver.getViewId("garrimex_tv_helpful_count"));
            // Pre-increment, so the label shows the same total that onClick later sends to the
            // listener.
            floatingTextView.setText("+" + (++this.positiveCount));
        } else {
            floatingTextView = (TextView) findViewById(ResResolver.getViewId("garrimex_tv_unhelpful_count"));
            floatingTextView.setText("+" + (++this.negativeCount));
        }
        // A new ImageView is created on every tap and animated from the clicked icon together with
        // the count label.
        ViewAnimator.getInstance().start(anchor, floatingTextView, imageView);
    }

    @Override
    public void onClick(View v) {
        // The two checks are separate, but the ids differ, so a click runs at most one branch.
        if (v.getId() == ResResolver.getViewId("garrimex_iv_un_helpful")) {
            animateFloatingText(v, false);
            if (this.listener != null) {
                // The listener gets the running total after the increment, not a delta of one.
                this.listener.onUrged(false, this.negativeCount);
            }
        }
        if (v.getId() == ResResolver.getViewId("garrimex_iv_helpful")) {
            animateFloatingText(v, true);
            if (this.listener != null) {
                this.listener.onUrged(true, this.positiveCount);
            }
        }
    }

    public void setOnTaskEventListener(ITaskEventListener listener2) {
        this.listener = listener2;
    }
}
