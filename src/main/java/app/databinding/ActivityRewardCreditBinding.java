/*
 * Fills the ItemProfileBinding superclass with four views of the layout. Each id in sViewsWithIds
 * names a slot, mapBindings fills an array of five with the root at slot 0, and the constructor
 * passes slots 1 to 4 in that order. No variables are bound, so the dirty flag only marks a
 * pending rebind, which executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.synerix.talk.now.android.R;

public final class ActivityRewardCreditBinding extends ItemProfileBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cl_watch_ad, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    public long mDirtyFlags = -1L;

    public ActivityRewardCreditBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the root slot plus the four mapped positions. An id added at position 5 would need
        // this raised to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityRewardCreditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type found at that id, or construction throws a
        // ClassCastException.
        super(bindingComponent, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (View) bindings[4]);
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
