/*
 * Builds an ArticleRowBinding from an inflated tree. mapBindings fills a 12-slot array from an
 * eleven-entry table, and the superclass receives slots 1, 11, 2 and 10 as one image view and
 * three text views. The root layout in slot 0 has its tag cleared, and dirtyFlags tracks a pending
 * rebind that executeBindings clears without binding anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public final class ItemRowBinding2
extends ArticleRowBinding {

    /**
     * mapBindings compares keys with view ids; values 1 to 11 are slots, and slot 0 is the root.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray viewIntArray = new SparseIntArray();
        viewIds = viewIntArray;
        viewIntArray.put(2131297008, 1);
        viewIds.put(2131297737, 2);
        viewIds.put(2131297621, 3);
        viewIds.put(2131297626, 4);
        viewIds.put(2131297054, 5);
        viewIds.put(2131297622, 6);
        viewIds.put(2131297623, 7);
        viewIds.put(2131297624, 8);
        viewIds.put(2131297625, 9);
        viewIds.put(2131297755, 10);
        viewIds.put(2131297519, 11);
    }

    public ItemRowBinding2(DataBindingComponent dataBindingComponent, View view) {
        // Twelve slots hold index 0 plus the table values 1 through 11.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 12, null, viewIds));
    }

    private ItemRowBinding2(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        // Order matters: slot 1 must hold an AppCompatImageView and slots 11, 2 and 10 must hold
        // AppCompatTextViews, or the casts throw.
        super(dataBindingComponent, root, (AppCompatImageView) objArr[1], (AppCompatTextView) objArr[11], (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[10]);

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
        // Reads the flag under the same lock the writers use, so a value set by invalidateAll on
        // another thread is seen.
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
