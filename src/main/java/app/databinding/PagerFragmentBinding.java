/*
 * Binds a pager screen. mapBindings walks the tree into 20 slots: the root in slot 0 and nineteen
 * mapped ids in slots 1 to 19. The private constructor casts thirteen of these slots, including a
 * LinearLayout and a ViewPager2, into PagerLayoutBinding's parameters. A dirty flag, set at
 * construction and by invalidateAll and cleared by executeBindings, is the only state a rebind
 * touches. There are no variables or observable fields.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public final class PagerFragmentBinding extends PagerLayoutBinding {

    // view ids mapped to their slot in the bindings array
    public static final android.util.SparseIntArray sViewIndexes;
    static {
        sViewIndexes = new android.util.SparseIntArray();
        sViewIndexes.put(2131297008, 1);
        sViewIndexes.put(2131297105, 2);
        sViewIndexes.put(2131297703, 3);
        sViewIndexes.put(2131297755, 4);
        sViewIndexes.put(2131297501, 5);
        sViewIndexes.put(2131297612, 6);
        sViewIndexes.put(2131296790, 7);
        sViewIndexes.put(2131297799, 8);
        sViewIndexes.put(2131297682, 9);
        sViewIndexes.put(2131297801, 10);
        sViewIndexes.put(2131296764, 11);
        sViewIndexes.put(2131297645, 12);
        sViewIndexes.put(2131297646, 13);
        sViewIndexes.put(2131296789, 14);
        sViewIndexes.put(2131297793, 15);
        sViewIndexes.put(2131297796, 16);
        sViewIndexes.put(2131297134, 17);
        sViewIndexes.put(2131297835, 18);
        sViewIndexes.put(2131297618, 19);
    }

    public long mDirtyFlags = -1L;

    public PagerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewIndexes));
    }

    private PagerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced through the parent: slot 11 becomes labelLayout and so also clMonthlyPlan and
        // rootLayout. Slot 7 becomes firstLayout, clYearlyPlan and footerLayout. Slot 14 becomes
        // rootView and clWeeklyPlan, and slot 18 becomes pagerView and pager.
        super(bindingComponent, root, ((androidx.constraintlayout.widget.ConstraintLayout) bindings[11]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[14]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[7]), ((androidx.appcompat.widget.AppCompatImageView) bindings[1]), ((android.widget.LinearLayout) bindings[17]), ((androidx.appcompat.widget.AppCompatTextView) bindings[6]), ((androidx.appcompat.widget.AppCompatTextView) bindings[13]), ((androidx.appcompat.widget.AppCompatTextView) bindings[9]), ((androidx.appcompat.widget.AppCompatTextView) bindings[3]), ((androidx.appcompat.widget.AppCompatTextView) bindings[4]), ((androidx.appcompat.widget.AppCompatTextView) bindings[16]), ((androidx.appcompat.widget.AppCompatTextView) bindings[10]), ((androidx.viewpager2.widget.ViewPager2) bindings[18]));
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // The flag is set before requestRebind, so hasPendingBindings reports true until
                // the scheduled pass clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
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
        // This binding stores no variables, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
