/*
 * Builds a PagerBaseBinding from an inflated tree. mapBindings fills a 21-slot array from a
 * twenty-entry table, and thirteen of those slots are cast and handed to the base constructor,
 * where they also receive their alias names. dirtyFlags tracks whether a rebind is pending: the
 * constructor and invalidateAll set it and call requestRebind. executeBindings resets it without
 * binding anything, because there are no variables or observed fields.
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

public final class PagerBinding2 extends PagerBaseBinding {

    /**
     * Keys are compared with view ids during mapBindings; values 1 to 20 name slots, and slot 0 is
     * the root, cast to ConstraintLayout below.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray viewIntArray = new SparseIntArray();
        viewIds = viewIntArray;
        viewIntArray.put(2131297008, 1);
        viewIds.put(2131297105, 2);
        viewIds.put(2131297703, 3);
        viewIds.put(2131297755, 4);
        viewIds.put(2131297501, 5);
        viewIds.put(2131297612, 6);
        viewIds.put(2131296789, 7);
        viewIds.put(2131297795, 8);
        viewIds.put(2131297796, 9);
        viewIds.put(2131296790, 10);
        viewIds.put(2131297800, 11);
        viewIds.put(2131297801, 12);
        viewIds.put(2131297682, 13);
        viewIds.put(2131297496, 14);
        viewIds.put(2131296786, 15);
        viewIds.put(2131297469, 16);
        viewIds.put(2131297102, 17);
        viewIds.put(2131297134, 18);
        viewIds.put(2131297835, 19);
        viewIds.put(2131297618, 20);
    }

    public PagerBinding2(DataBindingComponent component, View root) {
        // The size 21 is slot 0 plus the twenty table values.
        this(component, root, mapBindings(component, root, 21, null, viewIds));
    }

    private PagerBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Trace: clWeeklyPlan comes from slot 7, clYearlyPlan from slot 10, ivClose from slot 1,
        // ivSwitch from 17, tabBar from 18 and pager from 19. The texts take slots 14, 6, 13, 3,
        // 4, 9 and 12, so tvIapAction is slot 6 and tvTermsOfUse is slot 4.
        super(component, root, (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[10], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[17], (LinearLayout) bindings[18], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[12], (ViewPager2) bindings[19]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links the binding to root for later lookup from the view.
        setRootTag(root);
        // Starts dirty so that the first scheduled pass runs and clears the flag.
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
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
