/*
 * Concrete binding for a layout with no binding expressions whose superclass takes no view
 * references. The constructor still maps three ids plus the root into four slots, but reads only
 * slot 0 to clear the root's tag. It then sets this binding as the root tag and requests a rebind.
 * The remaining methods keep one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class ImageTextBinding extends ViewBaseBinding {
    // View ids mapped to their slot in the bound views array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297095, 1);
        sViewsWithIds.put(2131297790, 2);
        sViewsWithIds.put(2131297595, 3);
    }

    public long mDirtyFlags = -1L;

    public ImageTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the mapped views so the root can be tagged after the superclass is set up.
    private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the component, root and 0 go to ViewBaseBinding; no mapped view is passed.
        super(bindingComponent, root, 0
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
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
        // Read under the same lock that executeBindings and invalidateAll use for their writes.
        synchronized (this) {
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
        // No variables are accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
