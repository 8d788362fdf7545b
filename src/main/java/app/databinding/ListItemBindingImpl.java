/*
 * Fills ListItemBinding from a view tree. mapBindings walks the tree with viewIdMap into an
 * eleven-slot array, and the private constructor casts slots into the base fields. dirtyFlags
 * marks whether a rebind is pending. setVariable and onFieldChange both return false, so nothing
 * outside can change what is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public final class ListItemBindingImpl
    extends ListItemBinding
{
    /**
     * Ten ids map to slots 1 to 10, and slot 0 is the root, which is why mapBindings is asked for
     * 11 slots.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1;

    public ListItemBindingImpl(DataBindingComponent component, View rootView) {
        this(component, rootView, mapBindings(component, rootView, 11, null, viewIdMap));
    }

    private ListItemBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        // Slot 5 becomes rootLayout and slot 1 becomes imageOne, which the base class also exposes
        // as ivBack. The tree root in slot 0 is a different ConstraintLayout from rootLayout.
        super(component, rootView, (ConstraintLayout) bindings[5], (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[3],
                (RecyclerView) bindings[10], (TextView) bindings[7], (TextView) bindings[8],
                (AppCompatTextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(rootView);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to any view; this only marks the pending bind as done.
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        viewIdMap.put(2131296999, 1);
        viewIdMap.put(2131297140, 2);
        viewIdMap.put(2131297097, 3);
        viewIdMap.put(2131297729, 4);
        viewIdMap.put(2131296807, 5);
        viewIdMap.put(2131297010, 6);
        viewIdMap.put(2131297649, 7);
        viewIdMap.put(2131297671, 8);
        viewIdMap.put(2131297001, 9);
        viewIdMap.put(2131297318, 10);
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
