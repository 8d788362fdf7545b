/*
 * Binds a layout with one mapped view, the icon, and hands it to the superclass as an image view.
 * No variables or observed fields exist, so the dirty flag only moves between 1, set at
 * construction and by invalidateAll before requestRebind, and 0, cleared by executeBindings;
 * hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.synerix.talk.now.android.R;

public final class LayoutDialItemImageBinding extends ItemIconBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The icon's id goes to slot 1 of the array mapBindings fills; slot 0 is always the root.
        sViewsWithIds.put(R.id.icon, 1);
    }

    public long mDirtyFlags = -1L;

    public LayoutDialItemImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutDialItemImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast throws ClassCastException if the icon view is not an AppCompatImageView.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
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
