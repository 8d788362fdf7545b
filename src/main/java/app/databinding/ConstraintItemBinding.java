/*
 * Binds a fifteen-slot layout whose views are found by resource ID, and passes eleven of those
 * views to its parent binding's constructor. The public constructor maps the view tree once. The
 * private constructor casts the slots, clears the root's tag, stores the binding on the root and
 * queues a first rebind. No layout variables or observable fields exist, so a rebind only clears
 * the single dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ConstraintItemBinding extends CardBaseBinding {

    /**
     * Maps each view resource ID to its slot in the array that mapBindings returns; slot 0 is
     * taken by the root, which is cast to ConstraintLayout below.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlag;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131296741, 1);
        viewIds.put(2131297765, 2);
        viewIds.put(2131296744, 3);
        viewIds.put(2131297536, 4);
        viewIds.put(2131296745, 5);
        viewIds.put(2131297537, 6);
        viewIds.put(2131296746, 7);
        viewIds.put(2131297539, 8);
        viewIds.put(2131297538, 9);
        viewIds.put(2131296743, 10);
        viewIds.put(2131297535, 11);
        viewIds.put(2131297519, 12);
        viewIds.put(2131297044, 13);
        viewIds.put(2131297008, 14);
    }

    public ConstraintItemBinding(DataBindingComponent diComponent, View root) {
        // The size 15 is one past the highest slot, 14, so every index read in the private
        // constructor is in range.
        this(diComponent, root, mapBindings(diComponent, root, 15, null, viewIds));
    }

    // Views are mapped once and handed to the base binding by index.
    private ConstraintItemBinding(DataBindingComponent diComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so slot 10 comes first;
        // each cast must match the widget in the layout or construction throws ClassCastException.
        super(diComponent, root, (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[7], (AppCompatImageView) bindings[14],
                (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[8]);
        // Starts with every bit set; the lock below narrows the flag to 1 before the rebind is
        // requested.
        this.dirtyFlag = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlag = 1L;
        }
        // Schedules a pending-bindings pass through the data binding library, which calls
        // executeBindings and clears the flag set above.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is written here, so the only effect of a rebind is that hasPendingBindings
            // turns false.
            this.dirtyFlag = 0x00000000;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlag != 0x00000000;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlag = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused and false tells the caller it
        // was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
