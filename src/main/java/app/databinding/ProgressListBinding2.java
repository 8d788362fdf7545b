/*
 * Extends ProgressListBinding with dirty-flag bookkeeping, taking its five views as constructor
 * arguments instead of looking them up. mapViews exposes the lookup through this class's viewIds
 * table, so a caller can fetch the views first and then pass them in. The constructor neither sets
 * dirtyFlags nor requests a rebind, so hasPendingBindings is false from construction until
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public final class ProgressListBinding2 extends ProgressListBinding {

    public static final SparseIntArray viewIds;
    /**
     * Defaults to 0, so nothing is pending after construction.
     */
    public long dirtyFlags;

    static {

        viewIds = new SparseIntArray();
        viewIds.put(2131297765, 1);
        viewIds.put(2131296742, 2);
        viewIds.put(2131297534, 3);
        viewIds.put(2131297541, 4);
        viewIds.put(2131297308, 5);
        viewIds.put(2131297263, 6);
        viewIds.put(2131297596, 7);
    }

    public ProgressListBinding2(DataBindingComponent bindingComponent, final View view, final ConstraintLayout authLayout, final ProgressBar progressBar, final RecyclerView recyclerView, final AppCompatTextView headText, final AppCompatTextView headSubtext) {
        // Views are passed straight through; this constructor does not clear tags or call
        // setRootTag.
        super(bindingComponent, view, authLayout, progressBar, recyclerView, headText, headSubtext);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks pending, then asks the library to schedule executeBindings.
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

    /**
     * Seven ids map to slots 1 to 7, so a numBindings of 8 leaves slot 0 for the root and gives
     * each listed view a place.
     */
    public static Object[] mapViews(DataBindingComponent bindingComponent, View root, int numBindings) {
        return mapBindings(bindingComponent, root, numBindings, null, viewIds);
    }
}
