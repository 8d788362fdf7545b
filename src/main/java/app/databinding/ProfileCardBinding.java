/*
 * Binds a fifteen-slot layout and passes two plain views, an image and a text to ViewPairBinding.
 * The public constructor maps views by ID once. The private constructor casts the needed slots,
 * clears the root's tag, stores the binding on the root and queues a rebind. Without variables or
 * observable fields, a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ProfileCardBinding extends ViewPairBinding {

    /**
     * Fourteen IDs fill slots 1 to 14; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlag;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131297008, 1);
        viewIds.put(2131297705, 2);
        viewIds.put(2131296787, 3);
        viewIds.put(2131297641, 4);
        viewIds.put(2131296681, 5);
        viewIds.put(2131297001, 6);
        viewIds.put(2131297498, 7);
        viewIds.put(2131296696, 8);
        viewIds.put(2131297096, 9);
        viewIds.put(2131297723, 10);
        viewIds.put(2131297722, 11);
        viewIds.put(2131297746, 12);
        viewIds.put(2131297747, 13);
        viewIds.put(2131297519, 14);
    }

    public ProfileCardBinding(DataBindingComponent diComponent, View root) {
        // The size 15 is one past the highest slot, 14.
        this(diComponent, root, mapBindings(diComponent, root, 15, null, viewIds));
    }

    // Views are mapped once and handed to the base binding by index.
    private ProfileCardBinding(DataBindingComponent diComponent, View root, Object[] bindings) {
        // Slots 5 and 8 become topDivider and bottomDivider, slot 1 becomes the icon and slot 14
        // the title; the divider slots are cast only to View, so any widget type fits there.
        super(diComponent, root,
                (View) bindings[5],
                (View) bindings[8],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[14]);
        // Every bit is set first, then narrowed to 1 under the lock before the rebind request.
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
            // True from construction or invalidateAll until executeBindings resets the flag.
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
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
