/*
 * A constraint helper that reads two boolean flags from its XML attributes. When its progress is
 * set, it refreshes its array of referenced views by looking up each stored id in the parent
 * ConstraintLayout. With no referenced ids, setProgress walks the parent's children instead.
 */
package app.ui;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.Styleable;

public final class MotionHelper extends ConstraintHelper implements MotionLayout.TransitionListener {
    /**
     * Holds the last value given to setProgress. It is stored before any view lookup.
     */
    public float progress;
    public View[] referencedViews;
    public boolean filterEnabled;
    public boolean animateEnabled;

    protected MotionHelper() {
        super(null);
    }

    @Override // ConstraintHelper
    public final void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, Styleable.MotionHelper);
            int indexCount = obtainStyledAttributes.getIndexCount();
            // Only attributes present in the XML are visited, so unset attributes keep their
            // current field values.
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                // The indices are positions in the Styleable.MotionHelper array: 1 sets
                // filterEnabled, 0 sets animateEnabled, and any other index is ignored.
                if (index == 1) {
                    this.filterEnabled = obtainStyledAttributes.getBoolean(index, this.filterEnabled);
                } else if (index == 0) {
                    this.animateEnabled = obtainStyledAttributes.getBoolean(index, this.animateEnabled);
                }
            }
            // The TypedArray must be recycled after reading so that the framework can reuse it.
            obtainStyledAttributes.recycle();
        }
    }

    public float getProgress() {
        return this.progress;
    }

    public void setProgress(float f) {
        this.progress = f;
        // mCount is the number of referenced ids. When it is positive, each id is mapped to a
        // child view.
        if (this.mCount > 0) {
            // The cast requires this helper to sit directly inside a ConstraintLayout.
            ConstraintLayout parent = (ConstraintLayout) getParent();
            View[] viewArr = this.mViews;
            // The view cache is reallocated only when it is missing or its length differs from the
            // id count. For example, 3 ids with a 2-slot array get a new 3-slot array.
            if (viewArr == null || viewArr.length != this.mCount) {
                this.mViews = new View[this.mCount];
            }
            for (int index = 0; index < this.mCount; index++) {
                int id = this.mIds[index];
                // The lookup uses the parent's id-to-child map. An id with no matching child
                // leaves a null slot.
                this.mViews[index] = parent.mChildrenByIds.get(id);
            }
            this.referencedViews = this.mViews;
            for (int index = 0; index < this.mCount; index++) {
                View view = this.referencedViews[index];
            }
            return;
        }
        ViewGroup viewGroup = (ViewGroup) getParent();
        int childCount = viewGroup.getChildCount();
        for (int index = 0; index < childCount; index++) {
            boolean isHelper = viewGroup.getChildAt(index) instanceof MotionHelper;
        }
    }
}
