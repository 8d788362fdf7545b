/*
 * Builds a LayoutBaseBinding from an inflated tree. mapBindings fills a four-slot array from a
 * three-entry table, and slot 0, the root ConstraintLayout, is the one passed to the base as
 * rootLayout. dirtyFlags marks a pending rebind; the constructor and invalidateAll set it, and
 * executeBindings clears it, since no variables or observed fields exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public final class ToolbarBinding extends LayoutBaseBinding {

    /**
     * Keys are matched with view ids; values 1 to 3 are slots.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray viewIntArray = new SparseIntArray();
        viewIds = viewIntArray;
        viewIntArray.put(2131297052, 1);
        viewIds.put(2131297599, 2);
        viewIds.put(2131297573, 3);
    }

    public ToolbarBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, viewIds));
    }

    private ToolbarBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ConstraintLayout) bindings[0]);

        // rootLayout is the slot-0 view, so its plain tag is cleared before setRootTag links this
        // binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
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
