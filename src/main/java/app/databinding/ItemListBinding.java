/*
 * Binds a list screen. mapBindings fills 6 slots: the root at 0 and five mapped ids at 1 to 5. The
 * constructor passes an image view, a RecyclerView and two text views to ListBinding. The dirty
 * flag is set at construction and by invalidateAll, and cleared by executeBindings.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public final class ItemListBinding extends ListBinding {

    // view ids mapped to their slot in the bindings array
    public static final android.util.SparseIntArray sViewIndexes;
    static {
        sViewIndexes = new android.util.SparseIntArray();
        sViewIndexes.put(2131296999, 1);
        sViewIndexes.put(2131297765, 2);
        sViewIndexes.put(2131297764, 3);
        sViewIndexes.put(2131297570, 4);
        sViewIndexes.put(2131297311, 5);
    }

    public long mDirtyFlags = -1L;

    public ItemListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewIndexes));
    }

    private ItemListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes first as the image view, slot 5 as the RecyclerView, then slots 4 and 3 as
        // text views. The order passed, not the slot order, decides which parameter each view
        // fills.
        super(bindingComponent, root, ((androidx.appcompat.widget.AppCompatImageView) bindings[1]), ((androidx.recyclerview.widget.RecyclerView) bindings[5]), ((androidx.appcompat.widget.AppCompatTextView) bindings[4]), ((androidx.appcompat.widget.AppCompatTextView) bindings[3]));
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero flag counts as pending; executeBindings resets it to 0.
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
