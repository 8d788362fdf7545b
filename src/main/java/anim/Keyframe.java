/*
 * Describes one segment of an animation: a start and end value, the frame where the segment begins
 * and optionally where it ends, and either one interpolator or separate x and y interpolators. The
 * segment's place in the owning composition is given as progress fractions, which are computed on
 * first request and then cached in startProgress and endProgress. Keyframes built without a
 * composition report 0 to 1. A keyframe with no interpolator of any kind counts as static, and
 * both value-only constructors always produce one.
 */
package anim;

import billing.AnimationComposition;

import model.ValueContainer;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe<T> {
    public final AnimationComposition composition;
    public final float startFrame;
    public final T startValue;
    public T endValue;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;

    /**
     * A null endFrame means the segment runs to the composition's end, and getEndProgress then
     * returns 1 without any arithmetic.
     */
    public Float endFrame;

    public float startValueFloat = -3.9876458E06F;
    public float endValueFloat = -3.9876458E06F;
    public int startValueInt = 784923401;
    public int endValueInt = 784923401;
    /**
     * Float.MIN_VALUE is the smallest positive float, not a negative one, so it can mark "not
     * computed yet" without colliding with a real progress of 0.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    public PointF startValuePoint = null;
    public PointF endValuePoint = null;

    public Keyframe(AnimationComposition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * The values arrive untyped and are cast to T unchecked, so a wrong type fails only where a
     * caller later uses the value as T. endFrame is fixed at null here.
     */
    public Keyframe(AnimationComposition composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(AnimationComposition composition, T startValue, T endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    // Keyframe without a composition that holds the same value from start to end.
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        // With composition null, the progress getters return 0 and 1 at once, so these extreme
        // frame bounds never reach a division.
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public Keyframe(ValueContainer startValue, ValueContainer endValue) {
        this.composition = null;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * True only when all three interpolators are null, so a keyframe that has just x and y
     * interpolators is not static.
     */
    public final boolean isStatic() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // Fraction of the composition's frame range that lies before startFrame: frames 0 to
            // 60 with a startFrame of 15 give (15 - 0) / 60 = 0.25. If the composition's start and
            // end frames are equal, float division yields NaN or infinity instead of throwing.
            startProgress = (startFrame - composition.startFrame) / (composition.endFrame - composition.startFrame);
        }
        return startProgress;
    }

    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // Builds on the start progress so both ends share one scale: startFrame 15,
                // endFrame 45 and a composition spanning 0 to 60 give 0.25 + (45 - 15) / 60 =
                // 0.75.
                float startProgress = getStartProgress();
                float frameProgress = (endFrame - startFrame)
                        / (composition.endFrame - composition.startFrame);

                endProgress = startProgress + frameProgress;

            }
        }
        return endProgress;
    }

    @Override
    public final String toString() {
        // Leaves out the x and y interpolators and the cached progress values.
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}
