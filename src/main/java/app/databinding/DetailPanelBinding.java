/*
 * Concrete binding for a ConstraintLayout-rooted panel whose image, texts and plain views are
 * handed to ExtendedBaseBinding. The constructor resolves fourteen slots through mapBindings and
 * type-checks three views that are kept only as locals. It then attaches itself to the root and
 * requests a first rebind. executeBindings and invalidateAll only lower or raise the single dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.databinding.DataBindingComponent;

public final class DetailPanelBinding extends ExtendedBaseBinding {

    public long dirtyFlags;

    public DetailPanelBinding(DataBindingComponent component, View root) {
        // Fourteen slots: index 0 for the root and 1 to 13 from the id table.
        this(component, root, mapBindings(component, root, 14, null, VIEW_ID_TO_INDEX));
    }

    private DetailPanelBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 7 is a ConstraintLayout distinct from the root in slot 0, and slot 1 is passed as a
        // plain View, so its concrete class is not checked here.
        super(component, root, (ConstraintLayout) bindings[7], (AppCompatImageView) bindings[13], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[4], (View) bindings[1]);
        // type-checked only, not bound to fields
        AppCompatImageView image = (AppCompatImageView) bindings[2];
        Space space = (Space) bindings[3];
        AppCompatTextView text = (AppCompatTextView) bindings[5];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // A value of 1 marks the sole state bit dirty; requestRebind then lets the framework call
        // executeBindings, which resets it to 0.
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
        VIEW_ID_TO_INDEX.put(2131297808, 1);
        VIEW_ID_TO_INDEX.put(2131297089, 2);
        VIEW_ID_TO_INDEX.put(2131297322, 3);
        VIEW_ID_TO_INDEX.put(2131297765, 4);
        VIEW_ID_TO_INDEX.put(2131297556, 5);
        VIEW_ID_TO_INDEX.put(2131297679, 6);
        VIEW_ID_TO_INDEX.put(2131296678, 7);
        VIEW_ID_TO_INDEX.put(2131297762, 8);
        VIEW_ID_TO_INDEX.put(2131297700, 9);
        VIEW_ID_TO_INDEX.put(2131297760, 10);
        VIEW_ID_TO_INDEX.put(2131297703, 11);
        VIEW_ID_TO_INDEX.put(2131297755, 12);
        VIEW_ID_TO_INDEX.put(2131297008, 13);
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
