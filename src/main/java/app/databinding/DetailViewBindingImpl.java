/*
 * Concrete binding for the DetailViewBinding views, built differently from the other
 * implementations here. The constructor receives the twenty-four views already resolved and only
 * forwards them. The static mapViews helper exposes the id-to-slot walk, so a caller can collect
 * the views first and pass them in afterwards. The dirty-flag methods record only whether a rebind
 * was requested, since the layout declares no variables.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public final class DetailViewBindingImpl extends DetailViewBinding {

    // view id -> index in the bound views array
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 through 29 are used, so any array that mapBindings fills with this map needs at
        // least 30 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297059, 1);
        sViewsWithIds.put(2131297106, 2);
        sViewsWithIds.put(2131297058, 3);
        sViewsWithIds.put(2131297404, 4);
        sViewsWithIds.put(2131296741, 5);
        sViewsWithIds.put(2131296734, 6);
        sViewsWithIds.put(2131296776, 7);
        sViewsWithIds.put(2131296750, 8);
        sViewsWithIds.put(2131296779, 9);
        sViewsWithIds.put(2131296771, 10);
        sViewsWithIds.put(2131296753, 11);
        sViewsWithIds.put(2131296924, 12);
        sViewsWithIds.put(2131297777, 13);
        sViewsWithIds.put(2131296748, 14);
        sViewsWithIds.put(2131297031, 15);
        sViewsWithIds.put(2131297563, 16);
        sViewsWithIds.put(2131297330, 17);
        sViewsWithIds.put(2131297810, 18);
        sViewsWithIds.put(2131297564, 19);
        sViewsWithIds.put(2131297736, 20);
        sViewsWithIds.put(2131297320, 21);
        sViewsWithIds.put(2131296651, 22);
        sViewsWithIds.put(2131297735, 23);
        sViewsWithIds.put(2131297733, 24);
        sViewsWithIds.put(2131297816, 25);
        sViewsWithIds.put(2131297709, 26);
        sViewsWithIds.put(2131297822, 27);
        sViewsWithIds.put(2131297586, 28);
        sViewsWithIds.put(2131297783, 29);
    }
    /**
     * It has no initializer and the constructor never sets it, so it starts at 0, and
     * hasPendingBindings stays false until invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    public DetailViewBindingImpl(DataBindingComponent bindingComponent, View root
        , androidx.constraintlayout.widget.ConstraintLayout t0
, androidx.constraintlayout.widget.ConstraintLayout t1
, androidx.constraintlayout.widget.ConstraintLayout t2
, androidx.constraintlayout.widget.ConstraintLayout t3
, androidx.constraintlayout.widget.ConstraintLayout t4
, androidx.constraintlayout.widget.ConstraintLayout t5
, androidx.constraintlayout.widget.ConstraintLayout t6
, androidx.constraintlayout.widget.ConstraintLayout t7
, android.widget.FrameLayout t8
, androidx.appcompat.widget.AppCompatImageView t9
, androidx.appcompat.widget.AppCompatImageView t10
, androidx.appcompat.widget.SwitchCompat t11
, androidx.core.widget.NestedScrollView t12
, androidx.appcompat.widget.AppCompatTextView t13
, androidx.appcompat.widget.AppCompatTextView t14
, androidx.appcompat.widget.AppCompatTextView t15
, androidx.appcompat.widget.AppCompatTextView t16
, androidx.appcompat.widget.AppCompatTextView t17
, androidx.appcompat.widget.AppCompatTextView t18
, androidx.appcompat.widget.AppCompatTextView t19
, androidx.appcompat.widget.AppCompatTextView t20
, android.view.View t21
, android.view.View t22
, android.view.View t23
        ) {
        // Passes the views through unchanged, so the caller's order must match DetailViewBinding's
        // parameter list.
        super(bindingComponent, root, t0, t1, t2, t3, t4, t5, t6, t7, t8, t9, t10,
                t11, t12, t13, t14, t15, t16, t17, t18, t19, t20, t21, t22, t23);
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
            return mDirtyFlags != 0;
        }
    }

    /**
     * Marks the single dirty bit and schedules a rebind; the executeBindings that follows only
     * clears the bit, so no view is changed.
     */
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

    /**
     * numBindings sets the length of the returned array; with this map it must be at least 30, or
     * mapBindings has no room for the view mapped to slot 29.
     */
    public static Object[] mapViews(DataBindingComponent bindingComponent, View root, int numBindings) {
        return mapBindings(bindingComponent, root, numBindings, null, sViewsWithIds);
    }
}
