/*
 * Builds a GridBaseBinding from an inflated tree. mapBindings fills an 11-slot array guided by a
 * ten-entry table, and each of slots 1 through 10 reaches one base field. dirtyFlags tracks a
 * pending rebind: construction and invalidateAll set it and schedule a pass. executeBindings only
 * clears it, because no variables or observed fields exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public final class GridBinding extends GridBaseBinding {

    /**
     * mapBindings compares keys with view ids; values are slot indexes 1 to 10, while slot 0 holds
     * the root, cast to ConstraintLayout below.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray viewIntArray = new SparseIntArray();
        viewIds = viewIntArray;
        viewIntArray.put(2131297020, 1);
        viewIds.put(2131297671, 2);
        viewIds.put(2131297019, 3);
        viewIds.put(2131297038, 4);
        viewIds.put(2131297782, 5);
        viewIds.put(2131297718, 6);
        viewIds.put(2131297675, 7);
        viewIds.put(2131297018, 8);
        viewIds.put(2131297763, 9);
        viewIds.put(2131297579, 10);
    }

    public GridBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 11, null, viewIds));
    }

    private GridBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Trace: image1 comes from slot 8, image3 from slot 1, text1 from slot 10 and text6 from
        // slot 5. The full order is images 8, 3, 1, 4 and texts 10, 2, 7, 6, 9, 5.
        super(component, root, (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[5]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links this binding to root so lookups from the view return it.
        setRootTag(root);
        // Marking dirty before requestRebind means hasPendingBindings reports true until the
        // scheduled executeBindings clears the flag.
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
