/*
 * Produces the Android Path for one animated shape element and caches it between frames. The shape
 * keyframe animation supplies the raw path, and any path modifiers found among earlier contents
 * are handed to that animation. Simultaneous trim paths are applied through a TrimPathMerger. A
 * change from the shape animation or from a subscribed trim path calls onValueChanged. That marks
 * the cache stale and invalidates the drawable, so the next getPath rebuilds the path.
 */
package app.shape;

import android.graphics.ColorFilter;
import android.graphics.Path;

import anim.ValueCallback;
import app.anim.geom.KeyPath;
import app.anim.layer.BaseLayer;
import app.anim.model.ShapePathData;
import app.anim.model.TrimPathData;
import app.anim.trim.TrimPathMerger;
import app.anim.util.MiscUtils;
import app.anim.value.BaseKeyframeAnimation;
import app.anim.value.ShapeKeyframeAnimation;
import billing.AnimatedDrawable;
import billing.CacheDirProvider;

import java.util.ArrayList;
import java.util.List;

public final class PathContent implements PathProvider, BaseKeyframeAnimation.AnimationListener, KeyPathElement {
    public final String name;
    public final boolean hidden;
    public final AnimatedDrawable drawable;
    public final Path path = new Path();
    public final TrimPathMerger trimmer = new TrimPathMerger();
    public final ShapeKeyframeAnimation pathAnimation;
    /**
     * True when path holds a current result: getPath sets it after rebuilding, and onValueChanged
     * clears it.
     */
    public boolean pathDirty;

    public PathContent(AnimatedDrawable drawable, BaseLayer layer, ShapePathData shape) {
        name = shape.name;
        hidden = shape.hidden;
        this.drawable = drawable;
        pathAnimation = new ShapeKeyframeAnimation((List) shape.shape.keyframes);
        layer.addAnimation(pathAnimation);
        pathAnimation.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        pathDirty = false;
        drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        List<PathModifier> pathModifiers = null;
        // Only contents listed before this one are inspected; contentsAfter is ignored.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent && ((TrimPathContent) content).mode == TrimPathData.Type.SIMULTANEOUSLY) {
                TrimPathContent trimPath = (TrimPathContent) content;
                trimmer.contents.add(trimPath);
                trimPath.addListener(this);
            } else if (content instanceof PathModifier) {
                if (pathModifiers == null) {
                    pathModifiers = new ArrayList<>();
                }
                pathModifiers.add((PathModifier) content);
            }
        }
        // This stays null when no modifier was found, so the animation then receives no modifier
        // list.
        pathAnimation.pathContents = pathModifiers;
    }

    @Override
    public final Path getPath() {
        // A value callback can change the path on any frame, so while one is installed the cache
        // is bypassed and the path is rebuilt on every call.
        if (pathDirty && pathAnimation.valueCallback == null) {
            return path;
        }
        path.reset();
        if (hidden) {
            pathDirty = true;
            return path;
        }
        Path value = pathAnimation.getValue();
        // The flag stays unset here, so the caller gets an empty path now and the next call
        // retries.
        if (value == null) {
            return path;
        }
        path.set(value);
        path.setFillType(Path.FillType.EVEN_ODD);
        trimmer.apply(path);
        pathDirty = true;
        return path;
    }

    @Override
    public final void addValueCallback(ColorFilter property, ValueCallback callback) {
        // Only the PATH property is handled; other properties are ignored.
        if (property == CacheDirProvider.PATH) {
            pathAnimation.setValueCallback(callback);
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public final String getName() {
        return name;
    }
}
