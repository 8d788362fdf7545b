/*
 * Strokes an animated shape with a color driven by a keyframe animation, and delegates geometry,
 * width, dashes and opacity to BaseStrokeContent. The constructor translates the model's line cap
 * and join into Android Paint values before passing them up. Before each draw, the paint receives
 * the current color. Once a color-filter callback has been installed, it also receives the filter
 * from that callback's animation. Both animations are registered with the host layer, so the host
 * advances them.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import anim.ValueCallback;
import app.anim.layer.BaseLayer;
import app.anim.model.ShapeStroke;
import app.anim.value.ColorKeyframeAnimation;
import app.anim.value.ValueCallbackKeyframeAnimation;
import billing.AnimatedDrawable;
import billing.CacheDirProvider;

public final class StrokeContent extends BaseStrokeContent {

    public final String name;
    public final boolean hidden;
    public final BaseLayer animationHost;
    public final ColorKeyframeAnimation colorAnimation;

    public ValueCallbackKeyframeAnimation colorFilterAnimation;

    public StrokeContent(AnimatedDrawable drawable, BaseLayer host, ShapeStroke data) {
        super(drawable, host, of(data.cap), of(data.join), data.miterLimit, data.opacity, data.width, data.dashPatterns, data.dashOffset);

        this.animationHost = host;
        this.name = data.name;
        this.hidden = data.hidden;
        colorAnimation = (ColorKeyframeAnimation) data.color.createAnimation();
        colorAnimation.addUpdateListener(this);
        host.addAnimation(colorAnimation);
    }

    /**
     * BUTT and ROUND map directly; UNKNOWN and any other cap fall back to SQUARE.
     */
    private static Paint.Cap of(ShapeStroke.LineCap cap) {
        Paint.Cap capValue = null;
        switch (cap) {
            case BUTT:
                capValue = Paint.Cap.BUTT;
                break;
            case ROUND:
                capValue = Paint.Cap.ROUND;
                break;
            case UNKNOWN:
            default:
                capValue = Paint.Cap.SQUARE;
                break;
        }
        return capValue;
    }

    /**
     * MITER, ROUND and BEVEL map one to one onto Paint.Join.
     */
    private static Paint.Join of(ShapeStroke.LineJoin join) {
        Paint.Join joinValue = null;
        switch (join) {
            case MITER:
                joinValue = Paint.Join.MITER;
                break;
            case ROUND:
                joinValue = Paint.Join.ROUND;
                break;
            case BEVEL:
                joinValue = Paint.Join.BEVEL;
        }
        return joinValue;
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        // The color is evaluated each frame from the current keyframe and progress, not cached.
        int color = colorAnimation.getIntValue(colorAnimation.keyframes.getCurrentKeyframe(), colorAnimation.getProgress());
        paint.setColor(color);
        // Without a filter animation, the paint's existing filter is left as it is.
        if (colorFilterAnimation != null) {
            paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final void addValueCallback(ColorFilter property, ValueCallback callback) {
        // The base class handles its own properties first; this override adds the color and
        // color-filter properties.
        super.addValueCallback(property, callback);
        PointF pointF = CacheDirProvider.POINT;
        Integer colorProperty = 2;
        if ((Object) property == colorProperty) {
            colorAnimation.setValueCallback(callback);
        } else if (property == CacheDirProvider.COLOR_FILTER) {
            // The previous filter animation is removed from the host before the replacement is
            // registered, so it stops being advanced and stops notifying this object.
            if (colorFilterAnimation != null) {
                animationHost.removeAnimation(colorFilterAnimation);
            }
            colorFilterAnimation = new ValueCallbackKeyframeAnimation<>(callback, null);
            colorFilterAnimation.addUpdateListener(this);
            animationHost.addAnimation(colorFilterAnimation);
        }
    }
}
