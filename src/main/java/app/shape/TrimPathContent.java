/*
 * Holds the start, end and offset animations of a trim-path element and passes their changes on to
 * registered listeners. Each of the three animations is registered with the layer and reports to
 * onValueChanged. That method notifies every listener in the order added. PathContent subscribes
 * itself this way when the trim mode is SIMULTANEOUSLY.
 */
package app.shape;

import app.anim.layer.BaseLayer;
import app.anim.model.TrimPathData;
import app.anim.value.BaseKeyframeAnimation;
import app.anim.value.FloatKeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

public final class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
    public final boolean hidden;
    public final TrimPathData.Type mode;
    /**
     * This is a plain list, so adding the same listener twice notifies it twice per change.
     */
    public final ArrayList listeners = new ArrayList();
    public final FloatKeyframeAnimation trimStart;
    public final FloatKeyframeAnimation trimEnd;
    public final FloatKeyframeAnimation trimOffset;

    public TrimPathContent(BaseLayer layer, TrimPathData data) {
        data.getClass();
        this.hidden = data.hidden;
        this.mode = data.type;
        BaseKeyframeAnimation<Float, Float> createAnimation = data.start.createAnimation();
        trimStart = (FloatKeyframeAnimation) createAnimation;

        BaseKeyframeAnimation<Float, Float> createAnimation2 = data.end.createAnimation();
        trimEnd = (FloatKeyframeAnimation) createAnimation2;

        BaseKeyframeAnimation<Float, Float> createAnimation3 = data.offset.createAnimation();
        trimOffset = (FloatKeyframeAnimation) createAnimation3;

        layer.addAnimation(createAnimation);
        layer.addAnimation(createAnimation2);
        layer.addAnimation(createAnimation3);

        createAnimation.addUpdateListener(this);
        createAnimation2.addUpdateListener(this);
        createAnimation3.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        for (int i = 0; i < listeners.size(); i++) {
            ((BaseKeyframeAnimation.AnimationListener) listeners.get(i)).onValueChanged();
        }
    }

    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    public final void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }
}
