/*
 * Produces a value for each animation frame: getValueForFrame copies the frame's bounds, values
 * and progress figures into one reused FrameInfo and hands it to getValue, which subclasses
 * override. Because that FrameInfo is overwritten on every call, a getValue that keeps a reference
 * to it sees the next frame's data.
 */
package anim;

import billing.AnimationFrameSource;

public class ValueCallback<T> {
    // Reused for every frame; filled in just before getValue is called.
    public final FrameInfo<T> sharedFrameInfo = new FrameInfo<>();
    public final AnimationFrameSource frameSource;

    public ValueCallback() {
        this.frameSource = null;
    }

    public ValueCallback(AnimationFrameSource frameSource) {
        this.frameSource = frameSource;
    }

    public final T getValueForFrame(
            float startFrame, float endFrame,
            T startValue, T endValue, float linearKeyframeProgress,
            float interpolatedKeyframeProgress, float overallProgress) {
        sharedFrameInfo.startFrame = startFrame;
        sharedFrameInfo.endFrame = endFrame;
        sharedFrameInfo.startValue = startValue;
        sharedFrameInfo.endValue = endValue;
        sharedFrameInfo.linearKeyframeProgress = linearKeyframeProgress;
        sharedFrameInfo.interpolatedKeyframeProgress = interpolatedKeyframeProgress;
        sharedFrameInfo.overallProgress = overallProgress;
        return getValue(sharedFrameInfo);
    }

    /**
     * By default returns the value passed to the constructor.
     */
    public T getValue(FrameInfo<T> frameInfo) {
        // Unchecked cast of frameSource to T; with the no-argument constructor this returns null.
        return (T) frameSource;
    }
}
