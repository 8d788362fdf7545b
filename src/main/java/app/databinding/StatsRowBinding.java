/*
 * Builds a ThreeLabelRowBinding from an inflated row. mapBindings fills a five-slot array from a
 * four-entry table, and slots 2, 3 and 4 are passed on as three text views. The slot-0 root layout
 * has its tag cleared and the binding is linked to root. dirtyFlags then tracks a pending rebind
 * that executeBindings clears without binding anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public final class StatsRowBinding
extends ThreeLabelRowBinding {

    /**
     * Keys are compared with view ids; values 1 to 4 give slots, with slot 0 for the root.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray viewIntArray = new SparseIntArray();
        viewIds = viewIntArray;
        viewIntArray.put(2131297614, 1);
        viewIds.put(2131297615, 2);
        viewIds.put(2131297616, 3);
        viewIds.put(2131297617, 4);
    }

    public StatsRowBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, null, viewIds));
    }

    private StatsRowBinding(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        // Each of slots 2, 3 and 4 must hold an AppCompatTextView, or the cast throws
        // ClassCastException.
        super(dataBindingComponent, root, (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[4]);

        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(root);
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
