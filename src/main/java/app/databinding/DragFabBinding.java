/*
 * Binds the drag-button layout, finding eight slots by ID and passing seven of them to
 * DragActionBinding. Construction maps the views, clears the root's tag, stores the binding on the
 * root and queues a first rebind. No variables or observable fields exist, so a rebind only clears
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.synerix.talk.now.android.view.DragFloatActionButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DragFabBinding extends DragActionBinding {

    /**
     * Maps each view resource ID to a slot index; slot 0 holds the root ConstraintLayout.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlag;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131296930, 1);
        viewIds.put(2131297671, 2);
        viewIds.put(2131297497, 3);
        viewIds.put(2131297603, 4);
        viewIds.put(2131297640, 5);
        viewIds.put(2131297510, 6);
        viewIds.put(2131296840, 7);
    }

    public DragFabBinding(DataBindingComponent diComponent, View root) {
        // The size 8 covers slots 0 through 7, the highest index in viewIds being 7.
        this(diComponent, root, mapBindings(diComponent, root, 8, null, viewIds));
    }

    // Views are mapped once and handed to the base binding by index.
    private DragFabBinding(DataBindingComponent diComponent, View root, Object[] bindings) {
        // Slot 7 is the drag button and slot 1 the fragment container; the texts come from slots
        // 3, 6, 4, 5 and 2 in that order, so firstText is slot 3 and fifthText is slot 2.
        super(diComponent, root, (DragFloatActionButton) bindings[7],
                (FragmentContainerView) bindings[1],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[2]);
        // Every bit is set first, then narrowed to 1 under the lock, so the rebind requested next
        // finds pending work.
        this.dirtyFlag = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlag = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlag = 0x00000000;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until the next executeBindings call resets
            // the flag to zero.
            return dirtyFlag != 0x00000000;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty again; requestRebind then schedules another pass.
            dirtyFlag = 1L;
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
