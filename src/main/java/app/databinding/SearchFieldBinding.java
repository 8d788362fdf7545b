/*
 * Binds a search screen into SearchBarBinding2. mapBindings fills 8 slots: the root in slot 0 and
 * seven mapped ids in slots 1 to 7. The constructor passes four of these slots to the parent. The
 * dirty flag is set when the binding is built and by invalidateAll, cleared by executeBindings,
 * and read by hasPendingBindings.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public final class SearchFieldBinding extends SearchBarBinding2 {

    // view ids mapped to their slot in the bindings array
    public static final android.util.SparseIntArray sViewIndexes;
    static {
        sViewIndexes = new android.util.SparseIntArray();
        sViewIndexes.put(2131296999, 1);
        sViewIndexes.put(2131296893, 2);
        sViewIndexes.put(2131297317, 3);
        sViewIndexes.put(2131296767, 4);
        sViewIndexes.put(2131297071, 5);
        sViewIndexes.put(2131297657, 6);
        sViewIndexes.put(2131297555, 7);
    }

    public long mDirtyFlags = -1L;

    public SearchFieldBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewIndexes));
    }

    private SearchFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes clNotAvailable, slot 2 etSearch, slot 1 clearImage and slot 3 resultList.
        // A slot whose id was not found in the tree is null here, and its field stays null.
        super(bindingComponent, root, ((androidx.constraintlayout.widget.ConstraintLayout) bindings[4]), ((androidx.appcompat.widget.AppCompatEditText) bindings[2]), ((androidx.appcompat.widget.AppCompatImageView) bindings[1]), ((androidx.recyclerview.widget.RecyclerView) bindings[3]));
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
        // With no variables to bind, clearing the flag completes the pass.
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
        return false;
    }

    /**
     * No observable fields are registered at construction, so false is returned for any change
     * report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
