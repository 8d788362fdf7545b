/*
 * Concrete EditPairBinding for a ConstraintLayout-rooted view with two edit texts and two text
 * views. The public constructor maps the tree into six slots using viewIds. The private
 * constructor forwards four of them, clears the root's tag, ties the binding to the root with
 * setRootTag and requests a first rebind. Without variables or observed fields, dirtyFlags alone
 * carries the pending state between invalidateAll, executeBindings and hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class EditGroupBinding extends EditPairBinding {
    public long dirtyFlags;

    public static final SparseIntArray viewIds;

    public EditGroupBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, null, viewIds));
    }

    private EditGroupBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // etFirstName is slot 2 and secondEdit slot 3, but firstLabel takes slot 5 and secondLabel
        // slot 4, so the labels are crossed relative to slot order.
        super(dataBindingComponent, view, 
                (AppCompatEditText) objArr[2], 
                (AppCompatEditText) objArr[3], 
                (AppCompatTextView) objArr[5], 
                (AppCompatTextView) objArr[4]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    // View id -> index in the mapped views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Some keys here also appear in other tables, such as EditRowBinding's. Each class keeps
        // its own table, so a shared key can map to a different slot, for example slot 4 here but
        // slot 3 there.
        sparseIntArray.put(2131297765, 1);
        viewIds.put(2131296885, 2);
        viewIds.put(2131296886, 3);
        viewIds.put(2131297680, 4);
        viewIds.put(2131297500, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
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
