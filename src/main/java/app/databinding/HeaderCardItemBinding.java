/*
 * Builds a HeaderCardBinding from a card layout. mapBindings fills a seven-slot array, and the
 * private constructor passes slot 1 as the icon, the root in slot 0 as rootLayout, slot 6 as
 * firstText and slot 5 as secondText. The root is kept as a field, so its tag is cleared through
 * that field. No variables exist, so mDirtyFlags alone tracks a pending rebind, read and written
 * under a lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;

public final class HeaderCardItemBinding extends HeaderCardBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Six keys map to slots 1 to 6; of these, only slots 1, 5 and 6 reach the base
        // constructor.
        sViewsWithIds.put(2131297008, 1);
        sViewsWithIds.put(2131297053, 2);
        sViewsWithIds.put(2131297765, 3);
        sViewsWithIds.put(2131297764, 4);
        sViewsWithIds.put(2131297717, 5);
        sViewsWithIds.put(2131297680, 6);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    public HeaderCardItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // bindings holds the root at 0 and the views at the positions given in sViewsWithIds
    private HeaderCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // firstText takes slot 6 and secondText slot 5, the reverse of their order in
        // sViewsWithIds; swapping the two indexes here would swap which text view each field
        // names.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
        );
        // rootLayout is bindings[0], the root itself, so this clears the root's tag before
        // setRootTag attaches the binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Flag 1 makes hasPendingBindings true until the scheduled executeBindings clears
                // it.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Same state as after construction: flag 1 and a rebind requested.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
