/*
 * Concrete binding for a layout with two text views under a ConstraintLayout root and no bound
 * variables. The public constructor scans the view tree into a three-slot array and hands the text
 * views to TwoTextBaseBinding. It then marks itself dirty so that one empty executeBindings pass
 * runs. invalidateAll repeats that dirty-and-rebind cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class CounterBinding extends TwoTextBaseBinding {

    public long dirtyFlags;

    public CounterBinding(DataBindingComponent component, View root) {
        // Slot 0 holds the root and VIEW_ID_TO_INDEX places the two id'd views in slots 1 and 2,
        // so size 3 covers every index.
        this(component, root, mapBindings(component, root, 3, null, VIEW_ID_TO_INDEX));
    }

    private CounterBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Setting the flag before requestRebind makes hasPendingBindings report true until
            // executeBindings clears it.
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

    public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(2131297673, 1);
        VIEW_ID_TO_INDEX.put(2131297671, 2);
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
