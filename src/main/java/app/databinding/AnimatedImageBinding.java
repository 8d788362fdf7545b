/*
 * Concrete binding for a layout whose root is a ConstraintLayout. The public constructor has
 * mapBindings walk the inflated view tree into a four-slot array using the viewIds table, and the
 * private constructor passes slot 3 to AnimatedRowBinding as label. No variables or observable
 * fields are bound, so dirtyFlags is the only binding state. The constructor and invalidateAll set
 * it to 1 and request a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class AnimatedImageBinding extends AnimatedRowBinding {
    /**
     * Zero means nothing is pending. The -1 initializer is replaced by 1 inside the constructor
     * before requestRebind is called, so a first pass is always owed.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIds;

    public AnimatedImageBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, viewIds));
    }

    private AnimatedImageBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (AppCompatTextView) objArr[3]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    // View id -> index in the mapped views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131297113, 1);
        viewIds.put(2131297009, 2);
        viewIds.put(2131297720, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
