/*
 * Binds a detail screen's view tree. The public constructor has mapBindings walk the tree into a
 * 22-slot array, placing views by id through sViewIndexes and the tagged root in slot 0. The
 * private constructor then casts chosen slots and hands them to DetailBaseBinding. A dirty flag
 * records whether a rebind is pending: construction and invalidateAll set it, and executeBindings
 * clears it. Since nothing is bound, a rebind only clears that flag.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public final class DetailScreenBinding extends DetailBaseBinding {

    // view ids mapped to their slot in the bindings array
    public static final android.util.SparseIntArray sViewIndexes;
    static {
        // Ids map to slots 1 to 21. Slot 0 is not listed because mapBindings places the root there
        // by its tag, which is why the array size is 22.
        sViewIndexes = new android.util.SparseIntArray();
        sViewIndexes.put(2131296999, 1);
        sViewIndexes.put(2131297765, 2);
        sViewIndexes.put(2131297726, 3);
        sViewIndexes.put(2131296765, 4);
        sViewIndexes.put(2131297652, 5);
        sViewIndexes.put(2131297506, 6);
        sViewIndexes.put(2131297070, 7);
        sViewIndexes.put(2131297141, 8);
        sViewIndexes.put(2131297768, 9);
        sViewIndexes.put(2131297769, 10);
        sViewIndexes.put(2131297770, 11);
        sViewIndexes.put(2131297771, 12);
        sViewIndexes.put(2131296751, 13);
        sViewIndexes.put(2131297600, 14);
        sViewIndexes.put(2131297471, 15);
        sViewIndexes.put(2131297773, 16);
        sViewIndexes.put(2131296651, 17);
        sViewIndexes.put(2131297522, 18);
        sViewIndexes.put(2131297486, 19);
        sViewIndexes.put(2131297684, 20);
        sViewIndexes.put(2131297515, 21);
    }

    public long mDirtyFlags = -1L;

    public DetailScreenBinding(DataBindingComponent bindingComponent, View root) {
        // A slot whose view is not found stays null, and the casts below pass null through. A view
        // of the wrong type at a slot throws ClassCastException instead.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewIndexes));
    }

    private DetailScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: the id mapped to slot 4 becomes rootLayout, slot 1 becomes ivBack, slot 21
        // becomes tvContactUs and slot 15 becomes titleText.
        super(bindingComponent, root, ((androidx.constraintlayout.widget.ConstraintLayout) bindings[4]), ((androidx.appcompat.widget.AppCompatImageView) bindings[1]), ((androidx.appcompat.widget.AppCompatTextView) bindings[15]), ((androidx.appcompat.widget.AppCompatTextView) bindings[19]), ((androidx.appcompat.widget.AppCompatTextView) bindings[21]), ((androidx.appcompat.widget.AppCompatTextView) bindings[18]), ((androidx.appcompat.widget.AppCompatTextView) bindings[14]), ((androidx.appcompat.widget.AppCompatTextView) bindings[20]), ((androidx.appcompat.widget.AppCompatTextView) bindings[3]), ((androidx.appcompat.widget.AppCompatTextView) bindings[9]), ((androidx.appcompat.widget.AppCompatTextView) bindings[10]), ((androidx.appcompat.widget.AppCompatTextView) bindings[11]), ((androidx.appcompat.widget.AppCompatTextView) bindings[12]), ((androidx.appcompat.widget.AppCompatTextView) bindings[16]));
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding on the root's tag lets DataBindingUtil.getBinding find it from the
        // root view later.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
