/*
 * Builds a ToggleRowBinding from a toggle-row layout. mapBindings fills a ten-slot array, and the
 * private constructor passes slot 1 as the icon, slot 7 as the SwitchCompat and slot 9 as the
 * label. Nothing is bound, so mDirtyFlags alone records a pending rebind. The constructor and
 * invalidateAll set it to 1 and schedule a rebind, and executeBindings clears it, under a lock on
 * this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;

public final class ToggleRowItemBinding extends ToggleRowBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Nine keys map to slots 1 to 9; only slots 1, 7 and 9 reach the base constructor.
        sViewsWithIds.put(2131296999, 1);
        sViewsWithIds.put(2131297765, 2);
        sViewsWithIds.put(2131297099, 3);
        sViewsWithIds.put(2131297743, 4);
        sViewsWithIds.put(2131297739, 5);
        sViewsWithIds.put(2131296772, 6);
        sViewsWithIds.put(2131297405, 7);
        sViewsWithIds.put(2131297503, 8);
        sViewsWithIds.put(2131297523, 9);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ToggleRowItemBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: root slot 0 plus the nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // bindings holds the root at 0 and the views at the positions given in sViewsWithIds
    private ToggleRowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because ToggleRowBinding stores the icon argument in both iconImage and ivBack, the view
        // in slot 1 sits behind both fields; a slot of the wrong widget type throws
        // ClassCastException here.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to root so it can be found from the view.
        setRootTag(root);
        synchronized(this) {
                // Flag 1 keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than calling it directly.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Nothing to bind, so this only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero, including the initial all-ones value, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Returns to flag 1 and requests a fresh rebind.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id yields false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never request a rebind, since no observable fields are registered.
        return false;
    }
}
