/*
 * Concrete binding for an edit form layout with no binding expressions. The public constructor
 * maps 14 view ids plus the root into a 15-slot array. It passes two edit texts, two images and
 * seven text views to EditBaseBinding, tags the root and asks for a rebind. The remaining methods
 * only manage a single dirty flag, since there are no variables, expressions or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class FormEditBinding extends EditBaseBinding {
    // View ids mapped to their slot in the bound views array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297008, 1);
        sViewsWithIds.put(2131297737, 2);
        sViewsWithIds.put(2131296997, 3);
        sViewsWithIds.put(2131297669, 4);
        sViewsWithIds.put(2131297670, 5);
        sViewsWithIds.put(2131297488, 6);
        sViewsWithIds.put(2131296891, 7);
        sViewsWithIds.put(2131296895, 8);
        sViewsWithIds.put(2131297575, 9);
        sViewsWithIds.put(2131297594, 10);
        sViewsWithIds.put(2131297788, 11);
        sViewsWithIds.put(2131297755, 12);
        sViewsWithIds.put(2131297519, 13);
        sViewsWithIds.put(2131297493, 14);
    }

    public long mDirtyFlags = -1L;

    public FormEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the superclass.
    private FormEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7 and 8 are the two edit texts and slots 3 and 1 the images. The seven text views
        // follow in the order 14, 13, 9, 10, 2, 12, 11, which must match the parameter order
        // EditBaseBinding expects, or the views land in the wrong fields.
        super(bindingComponent, root,
                (AppCompatEditText) bindings[7], (AppCompatEditText) bindings[8], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[11]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so running the bindings is just marking them done.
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
        // Marks everything stale under the lock; requestRebind then schedules executeBindings to
        // clear it again.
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
