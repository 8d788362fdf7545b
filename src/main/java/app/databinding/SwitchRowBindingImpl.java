/*
 * Fills a RecyclerSwitchBinding from a view tree. mapBindings puts the root ConstraintLayout in
 * slot 0 and nine id-mapped views in slots 1 to 9. The private constructor casts six of them into
 * the base class: an image, a RecyclerView, a SwitchCompat, two texts and a View. dirtyFlags reads
 * 1 from construction until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public final class SwitchRowBindingImpl
    extends RecyclerSwitchBinding
{
    /**
     * Filled once in the static block before any instance exists; its values are the slot numbers
     * the casts below read.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1;

    public SwitchRowBindingImpl(DataBindingComponent component, View rootView) {
        this(component, rootView, mapBindings(component, rootView, 10, null, viewIdMap));
    }

    private SwitchRowBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        // Each cast must match the view type at its slot, for example a SwitchCompat at slot 6 and
        // a RecyclerView at slot 8; otherwise construction throws ClassCastException.
        super(component, rootView, (AppCompatImageView) bindings[1], (RecyclerView) bindings[8],
                (SwitchCompat) bindings[6], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[9],
                (View) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(rootView);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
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
        viewIdMap.put(2131297765, 2);
        viewIdMap.put(2131297671, 3);
        viewIdMap.put(2131297590, 4);
        viewIdMap.put(2131297787, 5);
        viewIdMap.put(2131297331, 6);
        viewIdMap.put(2131297819, 7);
        viewIdMap.put(2131297309, 8);
        viewIdMap.put(2131297725, 9);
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
