/*
 * Binds a detail layout with thirteen mapped views (an image, text views and plain views) to
 * DetailsBaseBinding and looks up two more views by id from the root. Like the other bindings, it
 * keeps one dirty flag, which construction and invalidateAll set and executeBindings clears
 * without binding any data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;

public final class DetailScreenBinding2 extends DetailsBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297020, 1);
        sViewsWithIds.put(2131297671, 2);
        sViewsWithIds.put(2131297098, 3);
        sViewsWithIds.put(2131297753, 4);
        sViewsWithIds.put(2131297754, 5);
        sViewsWithIds.put(2131297472, 6);
        sViewsWithIds.put(2131297811, 7);
        sViewsWithIds.put(2131297473, 8);
        sViewsWithIds.put(2131297812, 9);
        sViewsWithIds.put(2131297474, 10);
        sViewsWithIds.put(2131297581, 11);
        sViewsWithIds.put(2131297579, 12);
        sViewsWithIds.put(2131297820, 13);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    public DetailScreenBinding2(DataBindingComponent bindingComponent, View root) {
        // The array has 14 slots: the root at 0 and the thirteen views keyed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    // bindings holds the root at 0 and the views at the positions given in sViewsWithIds
    private DetailScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order (6, 8, 10,
        // 12, 11 and so on). Reordering either list hands a view to the wrong field or makes its
        // cast fail.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (View) bindings[7]
            , (View) bindings[9]
            , (View) bindings[13]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // These two views are found by id on the root instead of through the bindings array.
        // findViewById returns null when the layout has no such id, which leaves the field null.
        tvExpiringTips = root.findViewById(com.synerix.talk.now.android.R.id.tv_expiring_tips);
        vMask = root.findViewById(com.synerix.talk.now.android.R.id.v_mask);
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
        // This returns true from construction or invalidateAll until executeBindings clears the
        // flag. Every read and write of mDirtyFlags happens under this lock.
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
