/*
 * Concrete binding for a small layout of one image and two text views, without binding
 * expressions. The constructor maps three ids plus the root into four slots and passes slots 1, 2
 * and 3 to ThumbBaseBinding. It then tags the root and requests a rebind; executeBindings
 * afterwards just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class IconLabelBinding extends ThumbBaseBinding {
    // View ids mapped to their slot in the bound views array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297053, 1);
        sViewsWithIds.put(2131297531, 2);
        sViewsWithIds.put(2131297700, 3);
    }

    public long mDirtyFlags = -1L;

    public IconLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the superclass.
    private IconLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 0 is the root view: its layout tag was just cleared, and setRootTag replaces it
        // with this binding.
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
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
        // Because the flag is set before requestRebind, a call to hasPendingBindings made before
        // the scheduled run reports true.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable is rejected by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
