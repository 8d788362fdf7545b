/*
 * Binds a card item layout. mapBindings fills 14 slots, with the root in slot 0 and the ids from
 * sViewIndexes in slots 1 to 13. The private constructor casts nine of these slots into the fields
 * of ItemMediaBinding. The dirty flag is set at construction and by invalidateAll, cleared by
 * executeBindings, and reported by hasPendingBindings. With no variables or observable fields, a
 * rebind does nothing else.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public final class ItemCardBinding extends ItemMediaBinding {

    // view ids mapped to their slot in the bindings array
    public static final android.util.SparseIntArray sViewIndexes;
    static {
        sViewIndexes = new android.util.SparseIntArray();
        sViewIndexes.put(2131297808, 1);
        sViewIndexes.put(2131297089, 2);
        sViewIndexes.put(2131297322, 3);
        sViewIndexes.put(2131297765, 4);
        sViewIndexes.put(2131297556, 5);
        sViewIndexes.put(2131297679, 6);
        sViewIndexes.put(2131296678, 7);
        sViewIndexes.put(2131297762, 8);
        sViewIndexes.put(2131297700, 9);
        sViewIndexes.put(2131297760, 10);
        sViewIndexes.put(2131297703, 11);
        sViewIndexes.put(2131297755, 12);
        sViewIndexes.put(2131297008, 13);
    }

    public long mDirtyFlags = -1L;

    public ItemCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewIndexes));
    }

    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map by position to ItemMediaBinding: 7 is cardLayout, 13 arrowImage, 6 cardText, 9
        // tagText, 11 userText, 12 noteText, 10 dateText and 8 valueText. Slot 1 is keyView, the
        // only one cast to plain View. Through the parent's aliases, slot 13 is also ivClose and
        // slot 7 also btnBuyAction.
        super(bindingComponent, root, ((androidx.constraintlayout.widget.ConstraintLayout) bindings[7]), ((androidx.appcompat.widget.AppCompatImageView) bindings[13]), ((androidx.appcompat.widget.AppCompatTextView) bindings[6]), ((androidx.appcompat.widget.AppCompatTextView) bindings[9]), ((androidx.appcompat.widget.AppCompatTextView) bindings[11]), ((androidx.appcompat.widget.AppCompatTextView) bindings[12]), ((androidx.appcompat.widget.AppCompatTextView) bindings[10]), ((androidx.appcompat.widget.AppCompatTextView) bindings[8]), ((android.view.View) bindings[1]));
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, telling callers that this binding has no variable
        // by that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
