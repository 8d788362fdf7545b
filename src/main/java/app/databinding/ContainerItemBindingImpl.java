/*
 * Fills ContainerItemBinding from a view tree. The public constructor has mapBindings collect the
 * views into a ten-slot array using viewIdMap, and the private one casts chosen slots into the
 * base constructor. A one-bit dirty flag tracks whether a rebind is pending; with no variables or
 * observable fields, executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public final class ContainerItemBindingImpl
    extends ContainerItemBinding
{
    /**
     * Maps a view id to its slot in the array that mapBindings returns. Slot 0 is left for the
     * root view, so nine ids fill slots 1 to 9 of the ten.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1;

    public ContainerItemBindingImpl(DataBindingComponent component, View rootView) {
        this(component, rootView, mapBindings(component, rootView, 10, null, viewIdMap));
    }

    private ContainerItemBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        // Slots follow viewIdMap. For example, imageOne gets slot 1 and textOne gets slot 5, so
        // the view whose id maps to 5 becomes textOne and therefore also tvIapAction.
        super(component, rootView, (AppCompatImageView) bindings[1], (LinearLayout) bindings[8],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Tags the root view with this binding so that DataBindingUtil can find the binding from
        // the view later.
        setRootTag(rootView);
        synchronized (this) {
            // Setting the flag to 1 before requestRebind makes hasPendingBindings return true
            // until the scheduled executeBindings clears it.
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
        viewIdMap.put(2131297703, 2);
        viewIdMap.put(2131297755, 3);
        viewIdMap.put(2131297749, 4);
        viewIdMap.put(2131297612, 5);
        viewIdMap.put(2131297796, 6);
        viewIdMap.put(2131296958, 7);
        viewIdMap.put(2131297139, 8);
        viewIdMap.put(2131297561, 9);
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
