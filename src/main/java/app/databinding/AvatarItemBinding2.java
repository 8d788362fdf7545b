/*
 * Binds a layout whose root is a ConstraintLayout holding a rounded image, an image and a text
 * view, and hands those three views to AvatarBaseBinding2. Its only state is whether a rebind is
 * due: the constructor maps the views, tags the root and marks the binding dirty, and
 * executeBindings has no data to bind, so it just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;

public final class AvatarItemBinding2 extends AvatarBaseBinding2 {
    /**
     * Maps each key to the slot of the bindings array that mapBindings fills with the matching
     * view: slots 1 to 3 here, with slot 0 being the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297056, 1);
        sViewsWithIds.put(2131297763, 2);
        sViewsWithIds.put(2131297101, 3);
    }
    /**
     * Overwritten with 0x1 in the constructor before requestRebind() runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public AvatarItemBinding2(DataBindingComponent bindingComponent, View root) {
        // The 4 sizes the bindings array: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // bindings holds the root at 0 and the views at the positions given in sViewsWithIds
    private AvatarItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
