/*
 * Rounds the sharp corners of an animated shape, using a radius taken from a keyframe animation.
 * modifyShape makes two passes over the incoming vertices. The first pass counts how many output
 * vertices are needed, with each rounded corner becoming two. The second pass writes the rounded
 * geometry into a cached ShapeData sized to that count. The returned object is reused and
 * overwritten on the next call while the count is unchanged, so callers must use it before asking
 * again.
 */
package app.shape;

import android.graphics.PointF;

import app.anim.geom.CurveVertex;
import app.anim.layer.BaseLayer;
import app.anim.model.RoundedCornersData;
import app.anim.model.ShapeData;
import app.anim.value.BaseKeyframeAnimation;
import app.math.MathUtils;
import billing.AnimatedDrawable;

import java.util.ArrayList;
import java.util.List;

public final class RoundedCornersContent implements PathModifier, BaseKeyframeAnimation.AnimationListener {
    public final AnimatedDrawable drawable;
    public final BaseKeyframeAnimation<Float, Float> roundness;
    /**
     * Reused output buffer, replaced only when the required vertex count changes.
     */
    public ShapeData cachedShape;

    public RoundedCornersContent(AnimatedDrawable drawable, BaseLayer layer, RoundedCornersData data) {
        this.drawable = drawable;
        data.getClass();
        roundness = data.cornerRadius.createAnimation();
        layer.addAnimation(roundness);
        roundness.addUpdateListener(this);
    }

    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    @Override
    public final void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public final ShapeData modifyShape(ShapeData shape) {
        ArrayList<CurveVertex> incomingShapeVertices = shape.vertices;
        int size = incomingShapeVertices.size();
        // Two or fewer vertices have no corner to round, so the input object itself is returned,
        // as it also is for a zero radius.
        if (size <= 2) {
            return shape;
        }

        float radius = roundness.getValue().floatValue();
        if (radius == 0f) {
            return shape;
        }

        boolean closed = shape.closed;
        ArrayList<CurveVertex> vertices = shape.vertices;
        int i = vertices.size() - 1;

        int points = 0;
        for (; i >= 0; i--) {
            CurveVertex vertex = vertices.get(i);
            int previousPointIndex = wrapIndex(i - 1, vertices.size());
            CurveVertex previousVertex = vertices.get(previousPointIndex);
            PointF cp0 = (i == 0 && !closed) ? shape.initialPoint : previousVertex.outControl;
            PointF previousPoint = (i == 0 && !closed) ? cp0 : previousVertex.inControl;
            PointF point = vertex.vertex;
            boolean isFirstOpened = !shape.closed && (i == 0 || i == vertices.size() - 1);
            // A vertex counts as a sharp corner when the previous vertex's two control points and
            // this vertex all coincide. The first and last vertices of an open shape are never
            // rounded. For example, a closed square with four such corners yields 8 output
            // vertices. An open three-point line whose middle point is sharp yields 4.
            if (previousPoint.equals(cp0) && point.equals(cp0) && !isFirstOpened) {
                points += 2;
            } else {
                points += 1;
            }
        }

        ShapeData cachedShape = this.cachedShape;

        // A new buffer of blank vertices is allocated only when none exists or the count differs,
        // so animating the radius of an unchanged shape allocates nothing.
        if (cachedShape == null || cachedShape.vertices.size() != points) {
            ArrayList<CurveVertex> points2 = new ArrayList<>(points);
            for (int i2 = 0; i2 < points; i2++) {
                points2.add(new CurveVertex());
            }
            cachedShape = new ShapeData(new PointF(), false, points2);
            this.cachedShape = cachedShape;
        }

        ShapeData newShape = cachedShape;
        newShape.closed = closed;

        PointF shapeInitialPoint = shape.initialPoint;
        newShape.setInitialPoint(shapeInitialPoint.x, shapeInitialPoint.y);
        ArrayList<CurveVertex> newShapeVertices = newShape.vertices;

        closed = shape.closed;
        int newVertexIndex = 0;
        for (int i2 = 0; i2 < incomingShapeVertices.size(); i2++) {
            CurveVertex current = incomingShapeVertices.get(i2);
            CurveVertex previous = incomingShapeVertices.get(wrapIndex(i2 - 1, incomingShapeVertices.size()));
            CurveVertex previousPrevious = incomingShapeVertices.get(wrapIndex(i2 - 2, incomingShapeVertices.size()));

            PointF cp0 = (i2 == 0 && !closed) ? shape.initialPoint : previous.outControl;
            PointF previousPoint = (i2 == 0 && !closed) ? cp0 : previous.inControl;

            PointF point = current.vertex;
            PointF previousOutPoint = previousPrevious.outControl;

            boolean isFirstOpened = !shape.closed && (i2 == 0 || i2 == incomingShapeVertices.size() - 1);

            // This is the same test as the counting pass, so the writes below fill exactly the
            // slots counted there.
            if (previousPoint.equals(cp0) && point.equals(cp0) && !isFirstOpened) {
                PointF nextInPoint = current.outControl;
                float d0x = cp0.x - previousOutPoint.x;
                float d0y = cp0.y - previousOutPoint.y;
                float d1x = nextInPoint.x - cp0.x;
                float d1y = nextInPoint.y - cp0.y;

                float previousPointDistance0 = (float) Math.hypot(d0x, d0y);
                float previousPointDistance1 = (float) Math.hypot(d1x, d1y);

                // Each fraction is the radius divided by the length of the adjoining edge, capped
                // at one half so corners sharing an edge never overlap. For example, radius 10 on
                // a 40-unit edge gives 0.25, and on a 15-unit edge 10/15 is capped to 0.5.
                float previousPointPercentage0 = Math.min(radius / previousPointDistance0, .5f);
                float previousPointPercentage1 = Math.min(radius / previousPointDistance1, .5f);

                // The arc's start and end points come from MathUtils.lerp, using the neighbouring
                // control point, the corner and the fraction.
                float previousPointStartX = MathUtils.lerp(previousOutPoint.x, cp0.x, previousPointPercentage0, cp0.x);
                float previousPointStartY = MathUtils.lerp(previousOutPoint.y, cp0.y, previousPointPercentage0, cp0.y);
                float nextPointEndX = MathUtils.lerp(nextInPoint.x, cp0.x, previousPointPercentage1, cp0.x);
                float nextPointEndY = MathUtils.lerp(nextInPoint.y, cp0.y, previousPointPercentage1, cp0.y);

                // Control points for a circular arc approximated by a cubic Bézier curve.
                float previousPointInX = previousPointStartX - (previousPointStartX - cp0.x) * 0.5519f;
                float previousPointInY = previousPointStartY - (previousPointStartY - cp0.y) * 0.5519f;
                float nextPointOutX = nextPointEndX - (nextPointEndX - cp0.x) * 0.5519f;
                float nextPointOutY = nextPointEndY - (nextPointEndY - cp0.y) * 0.5519f;

                // The slot before the new pair gets both of its controls set to the arc start, so
                // its segment runs straight into the curve. When the pair starts at index 0, that
                // slot wraps to the last one.
                CurveVertex newPreviousPrevious = newShapeVertices.get(wrapIndex(newVertexIndex - 1, newShapeVertices.size()));
                CurveVertex newPrevious = newShapeVertices.get(newVertexIndex);
                newPreviousPrevious.inControl.set(previousPointStartX, previousPointStartY);
                newPreviousPrevious.outControl.set(previousPointStartX, previousPointStartY);

                if (i2 == 0) {
                    newShape.setInitialPoint(previousPointStartX, previousPointStartY);
                }

                newPrevious.vertex.set(previousPointInX, previousPointInY);

                // A rounded corner fills two consecutive slots, and the counting pass reserved
                // both, so newVertexIndex + 1 stays in range.
                CurveVertex newCurrent = newShapeVertices.get(newVertexIndex + 1);
                newPrevious.inControl.set(nextPointOutX, nextPointOutY);
                newPrevious.outControl.set(nextPointEndX, nextPointEndY);
                newCurrent.vertex.set(nextPointEndX, nextPointEndY);

                newVertexIndex += 2;
            } else {
                // An unrounded vertex is copied as is: its point goes into the current slot, and
                // the previous vertex's controls go into the slot before it.
                CurveVertex newPrevious = newShapeVertices.get(wrapIndex(newVertexIndex - 1, newShapeVertices.size()));
                CurveVertex newCurrent = newShapeVertices.get(newVertexIndex);
                newPrevious.inControl.set(previous.inControl.x, previous.inControl.y);
                newPrevious.outControl.set(previous.outControl.x, previous.outControl.y);
                newCurrent.vertex.set(current.vertex.x, current.vertex.y);

                newVertexIndex += 1;
            }
        }

        return newShape;
    }

    // Floor modulo, so that negative indices wrap around to the end.
    public static int wrapIndex(int index, int size) {
        // For wrapIndex(-1, 5), the quotient is 0, the signs differ and 0 * 5 != -1. The quotient
        // therefore becomes -1, and the result is -1 + 5 = 4. wrapIndex(3, 5) returns 3 unchanged.
        int quotient = index / size;
        return index - ((index ^ size) < 0 && quotient * size != index ? quotient - 1 : quotient) * size;
    }
}
