/*
 * Looks up one layout's views for MainContentBaseBinding. The public constructor fills a 19-slot
 * array through mapBindings and viewIds, and the private one picks fifteen slots in the order the
 * base constructor wants. Slots 8, 14 and 15 are found but not passed on. After the handoff, it
 * clears the root's tag, registers itself on the root and marks itself dirty. The requested rebind
 * only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class MainScreenBinding extends MainContentBaseBinding {

    /**
     * Maps resource ids to slots 1 to 18; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {

        viewIds = new SparseIntArray();
        viewIds.put(2131297059, 1);
        viewIds.put(2131297062, 2);
        viewIds.put(2131297058, 3);
        viewIds.put(2131297140, 4);
        viewIds.put(2131297097, 5);
        viewIds.put(2131297729, 6);
        viewIds.put(2131297376, 7);
        viewIds.put(2131297133, 8);
        viewIds.put(2131297606, 9);
        viewIds.put(2131297607, 10);
        viewIds.put(2131297608, 11);
        viewIds.put(2131297570, 12);
        viewIds.put(2131297310, 13);
        viewIds.put(2131297784, 14);
        viewIds.put(2131297785, 15);
        viewIds.put(2131297601, 16);
        viewIds.put(2131296949, 17);
        viewIds.put(2131296913, 18);
    }

    public MainScreenBinding(DataBindingComponent bindingComponent, final View view) {
        // 19 is the root slot 0 plus the highest slot, 18.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, null, viewIds));
    }

    // The layout's views are looked up once and handed on from here.
    private MainScreenBinding(DataBindingComponent bindingComponent, final View view, Object[] bindings) {

        // Slot 18 is the FrameLayout (contentFrame and flAdView) and 17 the Group. Then come
        // images from slots 3, 1, 2 and 5, the LinearLayout from 4, the RecyclerView from 13, the
        // Spinner from 7, and texts from 12, 16, 9, 10, 11 and 6. So slot 1 ends up as badgeView
        // and ivMenu, and slot 12 as nameText and tvEmptyHistory.
        super(bindingComponent, view, (FrameLayout) bindings[18],

                (Group) bindings[17],

                (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[5],

                (LinearLayout) bindings[4],

                (RecyclerView) bindings[13], (AppCompatSpinner) bindings[7], (AppCompatTextView) bindings[12],

                (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10],

                (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[6]);



        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root once the base holds its views.
        setRootTag(view);
        synchronized (this) {
            // Set before requestRebind, so hasPendingBindings is true until the scheduled
            // executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                    if (dirtyFlags == 0) {
                        return false;
                    }
        }
        return true;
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
