/*
 * Binds a seventeen-slot layout for ScrollFormBinding. It maps views by ID, casts fourteen slots
 * into the parent's positional arguments and keeps one dirty flag. Construction clears the root's
 * tag, stores the binding on the root and queues a rebind. No variables or observable fields
 * exist, so executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SettingsFormBinding extends ScrollFormBinding {

    /**
     * Sixteen IDs fill slots 1 to 16; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlag;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131297008, 1);
        viewIds.put(2131297737, 2);
        viewIds.put(2131297403, 3);
        viewIds.put(2131296736, 4);
        viewIds.put(2131296995, 5);
        viewIds.put(2131297481, 6);
        viewIds.put(2131297482, 7);
        viewIds.put(2131296876, 8);
        viewIds.put(2131296877, 9);
        viewIds.put(2131296878, 10);
        viewIds.put(2131296894, 11);
        viewIds.put(2131296882, 12);
        viewIds.put(2131296896, 13);
        viewIds.put(2131297755, 14);
        viewIds.put(2131297519, 15);
        viewIds.put(2131297493, 16);
    }

    public SettingsFormBinding(DataBindingComponent diComponent, View root) {
        // The size 17 is one past the highest slot, 16.
        this(diComponent, root, mapBindings(diComponent, root, 17, null, viewIds));
    }

    // Views are mapped once and handed to the base binding by index.
    private SettingsFormBinding(DataBindingComponent diComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. Slot 4 becomes rootLayout, and slots 8, 9, 10,
        // 12, 11 and 13 become inputOne to inputSix, so etCountryRegion is slot 12 and
        // etStateProvince is slot 11. Slot 5 is iconOne, slot 1 is iconTwo, slot 3 is the
        // ScrollView, and slots 16, 15, 2 and 14 are labelOne to labelFour.
        super(diComponent, root,
                (ConstraintLayout) bindings[4],
                (AppCompatEditText) bindings[8],
                (AppCompatEditText) bindings[9],
                (AppCompatEditText) bindings[10],
                (AppCompatEditText) bindings[12],
                (AppCompatEditText) bindings[11],
                (AppCompatEditText) bindings[13],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[1],
                (ScrollView) bindings[3],
                (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[14]);
        // Every bit is set first, then narrowed to 1 under the lock before the rebind is
        // requested.
        this.dirtyFlag = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlag = 1L;
        }
        // Schedules a pending-bindings pass, which calls executeBindings and clears the flag.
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
