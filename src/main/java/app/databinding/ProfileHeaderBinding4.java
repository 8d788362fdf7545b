/*
 * Concrete binding for a header with an image, a circular avatar, two texts, a list and a plain
 * view under a ConstraintLayout root, all stored by RecyclerBaseBinding. The constructor resolves
 * eight slots through mapBindings and checks the Space at slot 6. It then attaches itself to the
 * root and asks for one rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;

public final class ProfileHeaderBinding4 extends RecyclerBaseBinding {

    public long dirtyFlags;

    public ProfileHeaderBinding4(DataBindingComponent component, View root) {
        // Eight slots cover the root at 0 and the seven id'd views at 1 to 7.
        this(component, root, mapBindings(component, root, 8, null, VIEW_ID_TO_INDEX));
    }

    private ProfileHeaderBinding4(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 4 must be a CircleImageView and slot 7 a RecyclerView, or the cast throws
        // ClassCastException during construction.
        super(component, root, (AppCompatImageView) bindings[2], (CircleImageView) bindings[4], (RecyclerView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (View) bindings[1]);
        // type-checked only, not bound to a field
        Space space = (Space) bindings[6];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            // Nonzero means a rebind was requested and executeBindings has not run since.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(2131297824, 1);
        VIEW_ID_TO_INDEX.put(2131296999, 2);
        VIEW_ID_TO_INDEX.put(2131297569, 3);
        VIEW_ID_TO_INDEX.put(2131297014, 4);
        VIEW_ID_TO_INDEX.put(2131297510, 5);
        VIEW_ID_TO_INDEX.put(2131297370, 6);
        VIEW_ID_TO_INDEX.put(2131297314, 7);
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
        // No variables are declared, so every set attempt reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
