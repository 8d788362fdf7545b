/*
 * Binds a small item layout with a root and four id-mapped views. mapBindings fills 5 slots, and
 * the constructor passes three text views to FooterBinding. A dirty flag, set in the constructor
 * and by invalidateAll and cleared by executeBindings, is the only state a rebind touches.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public final class ItemCounterBinding extends FooterBinding {

    // view ids mapped to their slot in the bindings array
    public static final android.util.SparseIntArray sViewIndexes;
    static {
        sViewIndexes = new android.util.SparseIntArray();
        sViewIndexes.put(2131297578, 1);
        sViewIndexes.put(2131297577, 2);
        sViewIndexes.put(2131297022, 3);
        sViewIndexes.put(2131297576, 4);
    }

    public long mDirtyFlags = -1L;

    public ItemCounterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewIndexes));
    }

    private ItemCounterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 4, 2 and 1 in that order, each cast to AppCompatTextView. A view not found
        // in the tree arrives as null.
        super(bindingComponent, root, ((androidx.appcompat.widget.AppCompatTextView) bindings[4]), ((androidx.appcompat.widget.AppCompatTextView) bindings[2]), ((androidx.appcompat.widget.AppCompatTextView) bindings[1]));
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty before requesting a rebind, so hasPendingBindings reports true
        // until the scheduled pass runs executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Setting the flag again before requestRebind makes hasPendingBindings true until the next
        // pass clears it.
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
