/*
 * Circular loading indicator that draws a gray ring, a highlight-colored arc proportional to
 * progress, a centered percentage and a localized loading label below. setProgress animates the
 * stored value from its current value to the clamped target over 500 ms, invalidating on each
 * frame so onDraw repaints. The paints and path are created once in init and reused on every draw.
 * Right-to-left locales start the arc at the bottom instead of the top.
 */
package net.garrimex.ui.webkit;

import app.theme.ThemeValues;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.Locale;

import net.garrimex.utils.ResResolver;
import net.garrimex.utils.Styles;

public class GarriMexWebLoading extends View {

    /**
     * Kept between 0 and 100 by the clamp in setProgress.
     */
    private int progress = 0;
    private Paint trackPaint;
    private Paint fillPaint;
    private Paint textPaint;
    private Paint labelPaint;
    /**
     * Read once from the default locale at construction; a later locale change is not picked up.
     */
    private boolean isRtl;

    private Path progressPath;
    private int viewSize;
    private ValueAnimator progressAnimator;

    public GarriMexWebLoading(Context context) {
        super(context);
        init(context);
    }

    public GarriMexWebLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GarriMexWebLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(15f);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Styles.getColor(ThemeValues.highlightColor));
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(15f);
        // Only the fill gets a round cap, so the arc ends are rounded while the ring is plain.
        fillPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Styles.getColor(ThemeValues.textColor));
        textPaint.setTextSize(Styles.dpToPx(context, 15f));
        textPaint.setTextAlign(Paint.Align.CENTER);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Styles.getColor(ThemeValues.textColor));
        labelPaint.setTextSize(Styles.dpToPx(context, 15f));
        labelPaint.setTextAlign(Paint.Align.CENTER);

        int layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL;

        progressPath = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // The radius is a quarter of the shorter side; at the default 180x220 dp it is 45 dp. cy
        // is moved up by half the radius to leave room for the label underneath.
        int circleRadius = Math.min(w, h) / 4;
        float cx = w / 2f;
        float cy = h / 2f - circleRadius / 2f;

        canvas.drawCircle(cx, cy, circleRadius, trackPaint);

        progressPath.reset();
        // On a Canvas, 0° points right and y grows downward, so -90 is the top and 90 the bottom;
        // the sweep runs clockwise in both cases.
        float startAngle = isRtl ? 90f : -90f;
        // At progress 37 the sweep is 133.2°: the loop places points from 0 to 130, and the block
        // below adds the exact point at 133.2.
        float sweepAngle = (progress / 100f) * 360f;

        // Approximate the progress arc with segments every 5 degrees
        for (int i = 0; i < sweepAngle; i += 5) {
            // i stops at the last multiple of 5 below sweepAngle; the exact end point is added
            // after the loop.
            double angleRad = Math.toRadians(i + startAngle);
            float x = (float) (cx + circleRadius * Math.cos(angleRad));
            float y = (float) (cy + circleRadius * Math.sin(angleRad));

            // The first point starts a new subpath rather than drawing a line from the path
            // origin.
            if (i == 0) {
                progressPath.moveTo(x, y);
            } else {
                progressPath.lineTo(x, y);
            }
        }
        // At progress 0 the loop does not run and this is skipped, so an empty path is drawn and
        // no arc appears.
        if (sweepAngle > 0) {
            double endRad = Math.toRadians(sweepAngle + startAngle);
            progressPath.lineTo((float) (cx + circleRadius * Math.cos(endRad)),
                    (float) (cy + circleRadius * Math.sin(endRad)));
        }
        canvas.drawPath(progressPath, fillPaint);

        // Offsetting the baseline by a third of the text size roughly centers the digits on the
        // circle's center.
        canvas.drawText(progress + "%", cx, cy + textPaint.getTextSize() / 3f, textPaint);

        // The label baseline sits two text heights below the bottom of the ring.
        canvas.drawText(ResResolver.getString("garrimex_loading"), cx, cy + circleRadius + textPaint.getTextSize() * 2, labelPaint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = Styles.dpToPx(getContext(), 180);
        int desiredHeight = Styles.dpToPx(getContext(), 220);
        // resolveSize honors exact and at-most specs and otherwise uses the 180x220 dp default.
        int width = View.resolveSize(desiredWidth, widthMeasureSpec);
        int height = View.resolveSize(desiredHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
        viewSize = Math.min(width, height);
    }

    public void setProgress(int progress) {
        // Cancelling stops two animators from writing progress at once. The new one starts from
        // the value currently shown, so a call made mid-animation continues from that point rather
        // than jumping.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        // Out-of-range targets are clamped, so setProgress(150) animates to 100 and
        // setProgress(-5) animates to 0.
        ValueAnimator animator = ValueAnimator.ofInt(this.progress, Math.max(0, Math.min(progress, 100)));
        progressAnimator = animator;
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());

        animator.addUpdateListener(animation -> {
            // Runs on each animation frame; invalidate schedules the onDraw that shows the new
            // value.
            this.progress = (int) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void hide(){
        // GONE also releases the view's layout space, unlike INVISIBLE.
        setVisibility(GONE);
    }
}
