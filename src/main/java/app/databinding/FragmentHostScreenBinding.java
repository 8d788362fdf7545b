/*
 * Builds a FragmentHostBinding from a layout holding one fragment container. mapBindings fills a
 * two-slot array, and slot 1 is cast to FragmentContainerView for the base constructor. With no
 * variables, mDirtyFlags is the only state. The constructor and invalidateAll set it to 1 and
 * schedule a rebind, and executeBindings clears it, all under a lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;

public final class FragmentHostScreenBinding extends FragmentHostBinding {
    /**
     * One key, mapped to slot 1, where mapBindings stores the matching view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296930, 1);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHostScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2 covers root slot 0 and the single mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // bindings holds the root at 0 and the views at the positions given in sViewsWithIds
    private FragmentHostScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Throws ClassCastException if the view in slot 1 is not a FragmentContainerView.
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
            // Stays true from construction or invalidateAll until executeBindings clears the flag.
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
        // No variables exist, so every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
