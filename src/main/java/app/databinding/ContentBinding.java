/*
 * Binds a layout whose root is a ConstraintLayout and which has thirteen id-addressed views,
 * keeping one of them. The public constructor has mapBindings fill a 14-slot array using the
 * viewIds table. The private constructor passes slot 1 to SimpleBaseBinding, clears the root's
 * tag, registers this binding on the root and marks it dirty. executeBindings only resets
 * dirtyFlags to 0, so hasPendingBindings is true from construction until that pass runs, and again
 * after each invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ContentBinding extends SimpleBaseBinding {

    /**
     * Maps each layout resource id to the slot mapBindings stores that view in. The slots run 1 to
     * 13 because slot 0 holds the root, which the constructor casts to ConstraintLayout.
     */
    public static final SparseIntArray viewIds;

    /**
     * Nonzero means a rebind is pending. The -1 from the initializer does not outlast
     * construction, because the constructor body sets 1.
     */
    public long dirtyFlags = -1L;

    static {

        viewIds = new SparseIntArray();
        viewIds.put(2131297808, 1);
        viewIds.put(2131297089, 2);
        viewIds.put(2131297322, 3);
        viewIds.put(2131297765, 4);
        viewIds.put(2131297556, 5);
        viewIds.put(2131297679, 6);
        viewIds.put(2131296678, 7);
        viewIds.put(2131297762, 8);
        viewIds.put(2131297700, 9);
        viewIds.put(2131297760, 10);
        viewIds.put(2131297703, 11);
        viewIds.put(2131297755, 12);
        viewIds.put(2131297008, 13);
    }

    public ContentBinding(DataBindingComponent bindingComponent, final View view) {
        // 14 is the array size: slot 0 for the root plus the highest slot in viewIds, 13.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, null, viewIds));
    }

    // The layout's views are looked up once and handed on from here.
    private ContentBinding(DataBindingComponent bindingComponent, final View view, Object[] bindings) {

        // Of the fourteen looked-up views, only slot 1 is kept, as contentView; no other slot is
        // stored.
        super(bindingComponent, view, ((View) bindings[1]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can return it for that view later.
        setRootTag(view);
        synchronized (this) {
            // Marking dirty before requestRebind makes hasPendingBindings true until the scheduled
            // executeBindings resets the flag.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // No view receives data here; clearing the flag is the whole effect of a rebind.
        synchronized(this) {
                dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                    // The read takes the same lock as the writers, so a flag set by invalidateAll
                    // on another thread is seen.
                    if (dirtyFlags == 0) {
                        return false;
                    }
        }
        return true;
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
