/*
 * Concrete SwitchGroupBinding. mapBindings walks the inflated ConstraintLayout into an 18-slot
 * array, using sViewsWithIds for slots 1 to 17. The private constructor casts nine of those slots
 * into the superclass in its parameter order. It then tags the root and requests a rebind, and
 * executeBindings only clears the pending flag since no variables are bound.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public final class SettingsBindingImpl extends SwitchGroupBinding {

    // view id -> index in the bound views array
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296999, 1);
        sViewsWithIds.put(2131297765, 2);
        sViewsWithIds.put(2131297099, 3);
        sViewsWithIds.put(2131297743, 4);
        sViewsWithIds.put(2131297739, 5);
        sViewsWithIds.put(2131296772, 6);
        sViewsWithIds.put(2131297406, 7);
        sViewsWithIds.put(2131297817, 8);
        sViewsWithIds.put(2131297742, 9);
        sViewsWithIds.put(2131297587, 10);
        sViewsWithIds.put(2131297407, 11);
        sViewsWithIds.put(2131296934, 12);
        sViewsWithIds.put(2131297775, 13);
        sViewsWithIds.put(2131297523, 14);
        sViewsWithIds.put(2131297495, 15);
        sViewsWithIds.put(2131297579, 16);
        sViewsWithIds.put(2131296930, 17);
    }
    /**
     * Starts at -1L and is reset to 1 in the constructor; any nonzero value makes
     * hasPendingBindings true.
     */
    public long mDirtyFlags = -1L;

    public SettingsBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // 18 slots: the root in slot 0 plus seventeen mapped ids in slots 1 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root,
         Object[] bindings
        ) {
        // Superclass argument order by slot: slot 12 is a constraint Group, slot 1 an image view,
        // slots 7 and 11 the two switches, slots 15, 14, 16 and 10 text views, and slot 8 a plain
        // View. A view of another type at one of those ids fails the cast with ClassCastException.
        super(bindingComponent, root
            ,(androidx.constraintlayout.widget.Group) bindings[12]
            ,(androidx.appcompat.widget.AppCompatImageView) bindings[1]
            ,(androidx.appcompat.widget.SwitchCompat) bindings[7]
            ,(androidx.appcompat.widget.SwitchCompat) bindings[11]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[15]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[14]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[16]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[10]
            ,(android.view.View) bindings[8]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Setting the flag before requestRebind makes hasPendingBindings true until the scheduled
        // executeBindings clears it.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
