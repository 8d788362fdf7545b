/*
 * Binds a two-slot layout whose root is a FrameLayout, kept in frameLayout. Unlike the other
 * concrete bindings, it calls the parent constructor first and maps the views afterward. That
 * order works because the one view it stores is the root from slot 0. The dirty-flag handling
 * matches theirs, and a rebind only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class LottieFrameBinding extends EmptyBaseBinding {

    /**
     * One ID maps to slot 1; slot 0 is the root.
     */
    public static final SparseIntArray viewIds;

    public final FrameLayout frameLayout;

    public long dirtyFlag;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131297115, 1);
    }

    public LottieFrameBinding(DataBindingComponent diComponent, View root) {
        super(diComponent, root, 0);
        // The size 2 covers slot 0, the root, and slot 1 from viewIds.
        Object[] bindings = mapBindings(diComponent, root, 2, null, viewIds);
        this.dirtyFlag = -1;
        this.frameLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then stores this binding on that
        // same root.
        this.frameLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Narrowed from all bits to 1 under the lock, so hasPendingBindings is true until the
            // requested rebind runs.
            this.dirtyFlag = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlag = 0x00000000;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlag != 0x00000000;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlag = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
