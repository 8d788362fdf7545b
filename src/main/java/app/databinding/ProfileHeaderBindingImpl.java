/*
 * Fills an ImageLabelsBinding from a view tree. mapBindings places the root in slot 0 and seven
 * id-mapped views in slots 1 to 7 of an eight-slot array. The private constructor passes one image
 * and three text views from that array to the base class. A one-bit dirtyFlags makes
 * hasPendingBindings true from construction until executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public final class ProfileHeaderBindingImpl
    extends ImageLabelsBinding
{
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1;

    public ProfileHeaderBindingImpl(DataBindingComponent component, View rootView) {
        this(component, rootView, mapBindings(component, rootView, 8, null, viewIdMap));
    }

    private ProfileHeaderBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        // Slots are taken out of order, 1, 7, 2 then 6, to match the base constructor's parameter
        // order. Which view sits in each slot is set only by viewIdMap.
        super(component, rootView, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[6]);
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
        viewIdMap.put(2131297008, 1);
        viewIdMap.put(2131297737, 2);
        viewIdMap.put(2131296996, 3);
        viewIdMap.put(2131297491, 4);
        viewIdMap.put(2131297489, 5);
        viewIdMap.put(2131297755, 6);
        viewIdMap.put(2131297519, 7);
    }

    @Override
    public void invalidateAll() {
        // Sets the flag again and schedules a rebind; the rebind only clears the flag, because no
        // view is written.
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
