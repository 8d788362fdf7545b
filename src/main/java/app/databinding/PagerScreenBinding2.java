/*
 * Concrete binding for the pager screen described by BasePagerBinding, with no binding
 * expressions. Its constructor maps 24 ids plus the root into 25 slots and passes 17 of them to
 * BasePagerBinding in that class's parameter order. It then tags the root and requests a rebind.
 * After that only a dirty flag changes: 1 after construction or invalidateAll, 0 after
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.databinding.DataBindingComponent;

public final class PagerScreenBinding2 extends BasePagerBinding {
    // View ids mapped to their slot in the bound views array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297105, 1);
        sViewsWithIds.put(2131297008, 2);
        sViewsWithIds.put(2131297618, 3);
        sViewsWithIds.put(2131297835, 4);
        sViewsWithIds.put(2131297134, 5);
        sViewsWithIds.put(2131296755, 6);
        sViewsWithIds.put(2131297703, 7);
        sViewsWithIds.put(2131297755, 8);
        sViewsWithIds.put(2131297501, 9);
        sViewsWithIds.put(2131297612, 10);
        sViewsWithIds.put(2131296789, 11);
        sViewsWithIds.put(2131297795, 12);
        sViewsWithIds.put(2131297796, 13);
        sViewsWithIds.put(2131297004, 14);
        sViewsWithIds.put(2131296790, 15);
        sViewsWithIds.put(2131297800, 16);
        sViewsWithIds.put(2131297801, 17);
        sViewsWithIds.put(2131297682, 18);
        sViewsWithIds.put(2131297496, 19);
        sViewsWithIds.put(2131297005, 20);
        sViewsWithIds.put(2131296786, 21);
        sViewsWithIds.put(2131297469, 22);
        sViewsWithIds.put(2131297102, 23);
        sViewsWithIds.put(2131297508, 24);
    }

    /**
     * Set to -1 once the superclass constructor returns, then overwritten with 1 a few lines later
     * in the constructor.
     */
    public long mDirtyFlags = -1L;

    public PagerScreenBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the superclass.
    private PagerScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Through BasePagerBinding's aliases the slots land as follows: 2 as ivClose, 23 as
        // ivSwitch, 5 as llIndicator, 21 as clTrialSwitch, 11 as clWeeklyPlan, 15 as clYearlyPlan,
        // 9 as yearlyPriceView, 10 as tvIapAction, 7 as tvPrivacyPolicy, 8 as tvTermsOfUse, 17 as
        // tvCancelAnytime, and 4 as viewPager.
        super(bindingComponent, root, (ConstraintLayout) bindings[21], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[15], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[23], (LinearLayout) bindings[5], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[17], (ViewPager2) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions exist, so executing only marks the bindings as current.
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
            // Any caller can force a new pass; the flag is set under the lock before requestRebind
            // schedules it.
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
