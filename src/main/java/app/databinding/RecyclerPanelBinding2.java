/*
 * Binds a ConstraintLayout holding an image, a text view and a RecyclerView to
 * RecyclerListBinding2. It keeps a single dirty flag, which the constructor and invalidateAll set
 * and executeBindings clears without binding any data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;

public final class RecyclerPanelBinding2 extends RecyclerListBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296999, 1);
        sViewsWithIds.put(2131297655, 2);
        sViewsWithIds.put(2131297306, 3);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    public RecyclerPanelBinding2(DataBindingComponent bindingComponent, View root) {
        // The array has 4 slots: the root at 0 plus the three views keyed in sViewsWithIds, which
        // mapBindings places in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // bindings holds the root at 0 and the views at the positions given in sViewsWithIds
    private RecyclerPanelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag is cleared just before this; setRootTag then attaches this binding to the
        // root view so the binding can be found from it.
        setRootTag(root);
        synchronized(this) {
                // One flag is pending when requestRebind() is called.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        // No variable id is accepted. Each call returns false, which tells the caller this binding
        // has no such variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
