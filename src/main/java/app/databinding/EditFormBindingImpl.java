/*
 * Concrete binding for EditFormBinding3. mapBindings walks the inflated ConstraintLayout, and
 * sViewsWithIds places five known views in slots 1 to 5 of a six-slot array. The private
 * constructor then casts four of them into the superclass fields. With no layout variables,
 * executeBindings only clears the pending flag that the constructor and invalidateAll set.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public final class EditFormBindingImpl extends EditFormBinding3 {

    // view id -> index in the bound views array
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297765, 1);
        sViewsWithIds.put(2131296889, 2);
        sViewsWithIds.put(2131296888, 3);
        sViewsWithIds.put(2131297680, 4);
        sViewsWithIds.put(2131297500, 5);
    }
    /**
     * The constructor resets it to 1, so a rebind stays pending until executeBindings sets it to
     * 0; every access holds the instance lock.
     */
    public long mDirtyFlags = -1L;

    public EditFormBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private EditFormBindingImpl(DataBindingComponent bindingComponent, View root,
         Object[] bindings
        ) {
        // Slot order, not id order, decides the fields: slot 3 becomes etNumber, slot 2
        // editSecondary, slot 5 textPrimary and slot 4 textSecondary. The view in slot 1 is found
        // but given no field.
        super(bindingComponent, root
            ,(androidx.appcompat.widget.AppCompatEditText) bindings[3]
            ,(androidx.appcompat.widget.AppCompatEditText) bindings[2]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[5]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[4]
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
