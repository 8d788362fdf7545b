/*
 * Binds a seven-slot layout whose root is a SwipeRevealLayout and passes six of its views to
 * SwipeRowBinding. The public constructor maps views by ID once. The private constructor casts the
 * slots, clears the swipe layout's tag, stores the binding on the root and queues a rebind. No
 * variables or observable fields exist, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SwipeRevealBinding extends SwipeRowBinding {

    /**
     * Six IDs fill slots 1 to 6; slot 0 is the root, which is cast to SwipeRevealLayout.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlag;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131297046, 1);
        viewIds.put(2131297045, 2);
        viewIds.put(2131296752, 3);
        viewIds.put(2131297728, 4);
        viewIds.put(2131297006, 5);
        viewIds.put(2131297818, 6);
    }

    public SwipeRevealBinding(DataBindingComponent diComponent, View root) {
        // The size 7 is one past the highest slot, 6.
        this(diComponent, root, mapBindings(diComponent, root, 7, null, viewIds));
    }

    // Views are mapped once and handed to the base binding by index.
    private SwipeRevealBinding(DataBindingComponent diComponent, View root, Object[] bindings) {
        // Slot 3 is the content layout, slot 2 is leftIcon, slot 1 is rightIcon, slot 0 is the
        // swipe layout, slot 4 is the label and slot 6 is the background view.
        super(diComponent,
                root,
                (ConstraintLayout) bindings[3],
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[1],
                (SwipeRevealLayout) bindings[0],
                (AppCompatTextView) bindings[4],
                (View) bindings[6]);
        this.dirtyFlag = -1;
        // swipeLayout is the root from slot 0, read through the parent's field once the super call
        // has stored it.
        this.swipeLayout.setTag(null);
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
            // True from construction or invalidateAll until executeBindings runs.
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
