/*
 * Binds a two-text-view layout into ItemTitleBinding. mapBindings fills 3 slots: the root at 0 and
 * the two mapped ids at 1 and 2, which become titleText and timeText. Construction sets the dirty
 * flag and requests a rebind; executeBindings only clears it.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public final class ItemDateBinding extends ItemTitleBinding {

    // view ids mapped to their slot in the bindings array
    public static final android.util.SparseIntArray sViewIndexes;
    static {
        sViewIndexes = new android.util.SparseIntArray();
        sViewIndexes.put(2131296697, 1);
        sViewIndexes.put(2131296698, 2);
    }

    public long mDirtyFlags = -1L;

    public ItemDateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewIndexes));
    }

    private ItemDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both slots are cast to TextView, matching ItemTitleBinding's field types. A null slot
        // leaves its field null.
        super(bindingComponent, root, ((android.widget.TextView) bindings[1]), ((android.widget.TextView) bindings[2]));
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
    public final void executeBindings() {
        // Nothing is bound here, so clearing the flag is the whole rebind.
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
        // No observable fields are registered, so no change needs handling and false is returned.
        return false;
    }
}
