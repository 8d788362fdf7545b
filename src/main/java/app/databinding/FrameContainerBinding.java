/*
 * Binds a layout whose only mapped view is a FrameLayout root. It keeps a dirty flag that
 * construction and invalidateAll set and executeBindings clears.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public final class FrameContainerBinding extends FrameBaseBinding {

    public final android.widget.FrameLayout frameLayout;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x00000000L;
        }
    }

    /**
     * Starts at -1, but the constructor body replaces it with 1 before its rebind request is made.
     */
    public long mDirtyFlags = -1L;

    public FrameContainerBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is passed and one slot is requested, so only the tagged root is collected,
        // into slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FrameContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root itself. The cast throws ClassCastException if the root is not a
        // FrameLayout.
        this.frameLayout = ((android.widget.FrameLayout) bindings[0]);
        this.frameLayout.setTag(null);
        setRootTag(root);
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
