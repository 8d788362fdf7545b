/*
 * Concrete PagerBinding. mapBindings fills a 21-slot array from the inflated tree using
 * sViewsWithIds, whose ids cover slots 1 to 20. The private constructor casts thirteen of those
 * slots into the superclass in its fixed parameter order. After tagging the root, it flags and
 * requests a rebind, which only clears the flag because the layout has no variables.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public final class PagerBindingImpl extends PagerBinding {

    // view id -> index in the bound views array
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297008, 1);
        sViewsWithIds.put(2131297105, 2);
        sViewsWithIds.put(2131297703, 3);
        sViewsWithIds.put(2131297755, 4);
        sViewsWithIds.put(2131297501, 5);
        sViewsWithIds.put(2131297612, 6);
        sViewsWithIds.put(2131296789, 7);
        sViewsWithIds.put(2131297795, 8);
        sViewsWithIds.put(2131297796, 9);
        sViewsWithIds.put(2131296790, 10);
        sViewsWithIds.put(2131297800, 11);
        sViewsWithIds.put(2131297801, 12);
        sViewsWithIds.put(2131297682, 13);
        sViewsWithIds.put(2131297496, 14);
        sViewsWithIds.put(2131296786, 15);
        sViewsWithIds.put(2131297469, 16);
        sViewsWithIds.put(2131297102, 17);
        sViewsWithIds.put(2131297134, 18);
        sViewsWithIds.put(2131297835, 19);
        sViewsWithIds.put(2131297618, 20);
    }
    /**
     * Any nonzero value means a rebind is pending; reads and writes happen under the instance
     * lock.
     */
    public long mDirtyFlags = -1L;

    public PagerBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // 21 slots: slot 0 is the root ConstraintLayout and slots 1 to 20 come from the id map, so
        // a map index of 21 or more would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private PagerBindingImpl(DataBindingComponent bindingComponent, View root,
         Object[] bindings
        ) {
        // Traced through PagerBinding: slot 7 becomes clWeeklyPlan, slot 10 clYearlyPlan, slot 1
        // ivClose, slot 17 ivSwitch, slot 6 tvIapAction, slots 3 and 4 tvPrivacyPolicy and
        // tvTermsOfUse, and slot 19 the pager. Slots 2, 5, 8, 11, 15, 16 and 20 are mapped but not
        // passed.
        super(bindingComponent, root
            ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            ,(androidx.appcompat.widget.AppCompatImageView) bindings[1]
            ,(androidx.appcompat.widget.AppCompatImageView) bindings[17]
            ,(android.widget.LinearLayout) bindings[18]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[14]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[6]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[13]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[3]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[4]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[9]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[12]
            ,(androidx.viewpager2.widget.ViewPager2) bindings[19]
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
            return mDirtyFlags != 0;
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
