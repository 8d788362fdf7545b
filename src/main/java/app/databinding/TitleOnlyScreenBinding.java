/*
 * Builds a TitleOnlyBinding from a layout with one title view. mapBindings fills a two-slot array,
 * and slot 1 is cast to AppCompatTextView for the base constructor. No variables are bound, so
 * mDirtyFlags is the only state. It is set to 1 with a scheduled rebind by the constructor and
 * invalidateAll, and cleared by executeBindings, all under a lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;

public final class TitleOnlyScreenBinding extends TitleOnlyBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // One key, whose matching view lands in slot 1.
        sViewsWithIds.put(2131297671, 1);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    public TitleOnlyScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root plus the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // bindings holds the root at 0 and the views at the positions given in sViewsWithIds
    private TitleOnlyScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Throws ClassCastException if slot 1 is not an AppCompatTextView.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No bindings to apply, so only the pending flag is cleared.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while the flag is nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Back to flag 1, with a rebind scheduled.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every variableId is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
