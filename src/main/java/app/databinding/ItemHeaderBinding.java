/*
 * Binds a header item layout. mapBindings fills 12 slots: the root in slot 0 and eleven mapped ids
 * in slots 1 to 11. The constructor casts eight of these slots for ProfileBinding2. A dirty flag
 * tracks pending rebinds, and since nothing is bound, executeBindings only clears it.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public final class ItemHeaderBinding extends ProfileBinding2 {

    // view ids mapped to their slot in the bindings array
    public static final android.util.SparseIntArray sViewIndexes;
    static {
        sViewIndexes = new android.util.SparseIntArray();
        sViewIndexes.put(2131297765, 1);
        sViewIndexes.put(2131297008, 2);
        sViewIndexes.put(2131296790, 3);
        sViewIndexes.put(2131297800, 4);
        sViewIndexes.put(2131297801, 5);
        sViewIndexes.put(2131297682, 6);
        sViewIndexes.put(2131297496, 7);
        sViewIndexes.put(2131296789, 8);
        sViewIndexes.put(2131297795, 9);
        sViewIndexes.put(2131297796, 10);
        sViewIndexes.put(2131297612, 11);
    }

    public long mDirtyFlags = -1L;

    public ItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewIndexes));
    }

    private ItemHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8 and 3 are passed as ConstraintLayouts and slot 2 as an image view. Slots 7, 11,
        // 6, 10 and 5 follow as text views. Swapping two same-typed slots here compiles but
        // changes which view each parameter receives.
        super(bindingComponent, root, ((androidx.constraintlayout.widget.ConstraintLayout) bindings[8]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[3]), ((androidx.appcompat.widget.AppCompatImageView) bindings[2]), ((androidx.appcompat.widget.AppCompatTextView) bindings[7]), ((androidx.appcompat.widget.AppCompatTextView) bindings[11]), ((androidx.appcompat.widget.AppCompatTextView) bindings[6]), ((androidx.appcompat.widget.AppCompatTextView) bindings[10]), ((androidx.appcompat.widget.AppCompatTextView) bindings[5]));
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The flag is written under the instance lock that hasPendingBindings and executeBindings
        // also take, so a read on another thread sees the latest write.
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
        // This binding has no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
