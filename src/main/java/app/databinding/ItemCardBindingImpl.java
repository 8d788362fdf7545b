/*
 * Concrete binding that extends DualLayoutBinding. mapBindings fills a twelve-slot array from the
 * inflated tree, with sViewsWithIds supplying slots 1 to 11 by view id. The private constructor
 * then hands three of those views to the superclass. There are no layout variables, so the
 * remaining methods only track whether a rebind is pending.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public final class ItemCardBindingImpl extends DualLayoutBinding {

    // view id -> index in the bound views array
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296999, 1);
        sViewsWithIds.put(2131297765, 2);
        sViewsWithIds.put(2131297039, 3);
        sViewsWithIds.put(2131296761, 4);
        sViewsWithIds.put(2131297057, 5);
        sViewsWithIds.put(2131297636, 6);
        sViewsWithIds.put(2131297065, 7);
        sViewsWithIds.put(2131296777, 8);
        sViewsWithIds.put(2131297092, 9);
        sViewsWithIds.put(2131297703, 10);
        sViewsWithIds.put(2131297068, 11);
    }
    /**
     * Starts at -1L and is set to 1 in the constructor; any nonzero value makes hasPendingBindings
     * return true.
     */
    public long mDirtyFlags = -1L;

    public ItemCardBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // Twelve slots: slot 0 is the root ConstraintLayout and the mapped ids fill slots 1
        // through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ItemCardBindingImpl(DataBindingComponent bindingComponent, View root,
         Object[] bindings
        ) {
        // Only slots 4, 8 and 1 reach the superclass, in that order: two ConstraintLayouts, then
        // an image view. If the layout puts another view type at one of those ids, the cast throws
        // ClassCastException during construction.
        super(bindingComponent, root
            ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            ,(androidx.appcompat.widget.AppCompatImageView) bindings[1]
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
