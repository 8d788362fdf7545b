/*
 * Binds a LinearLayout root holding four AppCompatButtons to the ButtonGroupBinding fields.
 * mapBindings walks the inflated tree and uses sViewsWithIds to drop each known view into a
 * five-slot array, and the private constructor casts four of those slots into the superclass. The
 * layout has no variables, so the dirty-flag methods only record whether a rebind is pending, and
 * executeBindings just clears that record.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public final class ButtonGroupBindingImpl extends ButtonGroupBinding {

    // view id -> index in the bound views array
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296693, 1);
        sViewsWithIds.put(2131296694, 2);
        sViewsWithIds.put(2131296695, 3);
        sViewsWithIds.put(2131296685, 4);
    }
    /**
     * Starts at -1L, then the constructor sets it to 1, so hasPendingBindings reports true until
     * the first executeBindings; every read and write holds the instance lock.
     */
    public long mDirtyFlags = -1L;

    public ButtonGroupBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // Five slots: slot 0 holds the root layout and the mapped ids fill slots 1 through 4, so
        // an index of 5 or more in sViewsWithIds would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ButtonGroupBindingImpl(DataBindingComponent bindingComponent, View root,
         Object[] bindings
        ) {
        // Slot 4 becomes the superclass's first button, followed by slots 1, 2 and 3; a view of
        // another type at one of those ids fails the cast during construction.
        super(bindingComponent, root
            ,(androidx.appcompat.widget.AppCompatButton) bindings[4]
            ,(androidx.appcompat.widget.AppCompatButton) bindings[1]
            ,(androidx.appcompat.widget.AppCompatButton) bindings[2]
            ,(androidx.appcompat.widget.AppCompatButton) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
