/*
 * Concrete ItemRowBinding built from an inflated row. mapBindings scans the tree into a nine-slot
 * array using sViewsWithIds, and the private constructor reorders the slots into the superclass's
 * seven views. The constructor then tags the root, flags a pending rebind and requests it.
 * executeBindings just clears the flag, because the layout has no variables.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public final class ItemRowBindingImpl extends ItemRowBinding {

    // view id -> index in the bound views array
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297631, 1);
        sViewsWithIds.put(2131297629, 2);
        sViewsWithIds.put(2131297630, 3);
        sViewsWithIds.put(2131297016, 4);
        sViewsWithIds.put(2131297632, 5);
        sViewsWithIds.put(2131297549, 6);
        sViewsWithIds.put(2131297572, 7);
        sViewsWithIds.put(2131297611, 8);
    }
    /**
     * Any nonzero value means a rebind is pending; the constructor sets it to 1 and
     * executeBindings returns it to 0.
     */
    public long mDirtyFlags = -1L;

    public ItemRowBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // Nine slots: slot 0 for the root ConstraintLayout and slots 1 to 8 for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ItemRowBindingImpl(DataBindingComponent bindingComponent, View root,
         Object[] bindings
        ) {
        // Slot to field: slot 4 is icon; slots 6, 7 and 8 are labelFirst to labelThird; slots 2
        // and 3 are labelFourth and labelFifth; and slot 5 is tvIncomePhone. Slot 1 is not passed
        // on.
        super(bindingComponent, root
            ,(androidx.appcompat.widget.AppCompatImageView) bindings[4]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[6]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[7]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[8]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[2]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[3]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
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
