/*
 * Builds a TextPairBinding from a layout with two text views. mapBindings fills a three-slot
 * array, slot 1 becomes titleText and slot 2 subtitleText. No variables are bound, so mDirtyFlags
 * is the sole state. The constructor and invalidateAll set it to 1 and request a rebind, and
 * executeBindings clears it, each under a lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;

public final class TextPairScreenBinding extends TextPairBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Two keys map to slots 1 and 2, the slots cast below.
        sViewsWithIds.put(2131297640, 1);
        sViewsWithIds.put(2131297763, 2);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    public TextPairScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root and the two mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // bindings holds the root at 0 and the views at the positions given in sViewsWithIds
    private TextPairScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold an AppCompatTextView and slot 2 a TextView, or the casts throw
        // ClassCastException.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Marks one pending rebind until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no bindings, a rebind only resets the flag to 0.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever the flag is nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
