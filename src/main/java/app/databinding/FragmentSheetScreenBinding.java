/*
 * Builds a FragmentSheetBinding from a layout whose only mapped view is a fragment container.
 * mapBindings fills a two-slot array, and slot 1 goes to the base constructor. The binding has no
 * variables, so mDirtyFlags alone records a pending rebind. It is set to 1 by the constructor and
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings, always while holding
 * this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;

public final class FragmentSheetScreenBinding extends FragmentSheetBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The single key maps to slot 1, the slot passed to the base constructor below.
        sViewsWithIds.put(2131296930, 1);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSheetScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root plus one mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // bindings holds the root at 0 and the views at the positions given in sViewsWithIds
    private FragmentSheetScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view in slot 1 that is not a FragmentContainerView makes this cast throw
        // ClassCastException.
        super(bindingComponent, root
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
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
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll or the constructor ran after the last executeBindings.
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
        // Returns false for any variableId because the layout binds no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
