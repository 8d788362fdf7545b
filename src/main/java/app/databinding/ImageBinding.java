/*
 * Builds an ImageRowBinding from an inflated tree that holds one image view. mapBindings fills a
 * two-slot array from a one-entry table: slot 1 goes to the superclass and slot 0 is the root
 * layout. dirtyFlags marks a pending rebind; the constructor and invalidateAll set it, and
 * executeBindings only clears it, since nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public final class ImageBinding
extends ImageRowBinding {

    /**
     * The single key is matched against view ids and sends that view to slot 1.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray viewIntArray = new SparseIntArray();
        viewIds = viewIntArray;
        viewIntArray.put(2131297058, 1);
    }

    public ImageBinding(DataBindingComponent dataBindingComponent, View view) {
        // Size 2 covers slot 0 for the root and slot 1 from the table.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, viewIds));
    }

    private ImageBinding(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        // A view in slot 1 that is not an AppCompatImageView makes this cast throw
        // ClassCastException.
        super(dataBindingComponent, root, (AppCompatImageView) objArr[1]);

        ((ConstraintLayout) objArr[0]).setTag(null);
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
