/*
 * Builds an AppBarBaseBinding from an inflated app bar layout. mapBindings walks root and fills a
 * 14-slot array, and the private constructor casts eleven of those slots to their widget types and
 * passes them to the base constructor. No variables are bound, so the only state is mDirtyFlags.
 * The constructor and invalidateAll set it to 1 and call requestRebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is nonzero, each under a lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;

public final class CollapsingHeaderBinding extends AppBarBaseBinding {
    /**
     * Each key is matched by mapBindings against views under root, and the value is the array slot
     * that receives the match; the highest value, 13, plus root slot 0 explains the size 14 passed
     * below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296642, 1);
        sViewsWithIds.put(2131296800, 2);
        sViewsWithIds.put(2131296785, 3);
        sViewsWithIds.put(2131297014, 4);
        sViewsWithIds.put(2131297510, 5);
        sViewsWithIds.put(2131296914, 6);
        sViewsWithIds.put(2131296922, 7);
        sViewsWithIds.put(2131297370, 8);
        sViewsWithIds.put(2131297450, 9);
        sViewsWithIds.put(2131297765, 10);
        sViewsWithIds.put(2131296917, 11);
        sViewsWithIds.put(2131297569, 12);
        sViewsWithIds.put(2131297310, 13);
    }
    /**
     * Starts with every bit set, but the constructor body overwrites it with 1, and the shown
     * methods only ever store 0 or 1 afterwards.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public CollapsingHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings has to run before this object exists, which is why it is called inside the
        // this(...) argument list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    // bindings holds the root at 0 and the views at the positions given in sViewsWithIds
    private CollapsingHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view found for that slot has another type, so
        // these widget classes must match the layout.
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Attaches this binding to root so it can later be found from the view.
        setRootTag(root);
        synchronized(this) {
                // Marks a pending rebind, so hasPendingBindings returns true from here until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // With nothing to bind, a rebind only clears the flag, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Restores the state the constructor leaves: flag 1 plus a scheduled rebind.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every variableId is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change ever asks for a rebind.
        return false;
    }
}
