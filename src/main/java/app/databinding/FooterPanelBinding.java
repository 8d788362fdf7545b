/*
 * Concrete binding for a footer layout that has no binding expressions. The public constructor
 * finds the views by id, passes two images and six text views to ProfileBaseBinding2, tags the
 * root and requests a rebind. After that, executeBindings only clears the dirty flag. No variables
 * or observable fields are accepted, so the binding never has anything to recompute.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class FooterPanelBinding extends ProfileBaseBinding2 {
    // View ids mapped to their slot in the bound views array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297008, 1);
        sViewsWithIds.put(2131297703, 2);
        sViewsWithIds.put(2131297755, 3);
        sViewsWithIds.put(2131297501, 4);
        sViewsWithIds.put(2131297727, 5);
        sViewsWithIds.put(2131297702, 6);
        sViewsWithIds.put(2131297612, 7);
        sViewsWithIds.put(2131297701, 8);
        sViewsWithIds.put(2131296939, 9);
        sViewsWithIds.put(2131296651, 10);
        sViewsWithIds.put(2131296756, 11);
        sViewsWithIds.put(2131297614, 12);
        sViewsWithIds.put(2131297615, 13);
        sViewsWithIds.put(2131297616, 14);
        sViewsWithIds.put(2131297617, 15);
        sViewsWithIds.put(2131297618, 16);
        sViewsWithIds.put(2131297105, 17);
    }

    /**
     * Holds -1 once the superclass constructor has returned; the constructor body then sets it to
     * 1. executeBindings resets it to 0, and invalidateAll sets it to 1 again.
     */
    public long mDirtyFlags = -1L;

    public FooterPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the superclass.
    private FooterPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[17], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings to run later instead of running it here.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, -1 or 1, counts as pending.
            if (mDirtyFlags != 0L) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
