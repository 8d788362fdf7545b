/*
 * Concrete binding for a row with four text views inside a ConstraintLayout, passed to
 * TextGroupBaseBinding together with the root. Construction maps six slots, tags the root and
 * schedules one rebind, which only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class PriceRowBinding extends TextGroupBaseBinding {

    public long dirtyFlags;

    public PriceRowBinding(DataBindingComponent component, View root) {
        // Six slots: the root at 0 and five id'd views at 1 to 5.
        this(component, root, mapBindings(component, root, 6, null, VIEW_ID_TO_INDEX));
    }

    private PriceRowBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The root in slot 0 is passed up as a field value as well as being tagged below; the
        // texts come from slots 4, 2, 5 and 1 in that order.
        super(component, root, (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[1]);
        // type-checked only, not bound to a field
        ConstraintLayout layout = (ConstraintLayout) bindings[3];
        // Setting -1 first and then 1 under the lock leaves the flag at 1 by the time
        // requestRebind runs.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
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

    public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(2131297765, 1);
        VIEW_ID_TO_INDEX.put(2131297518, 2);
        VIEW_ID_TO_INDEX.put(2131296687, 3);
        VIEW_ID_TO_INDEX.put(2131297500, 4);
        VIEW_ID_TO_INDEX.put(2131297680, 5);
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
