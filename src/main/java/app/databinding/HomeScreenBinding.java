/*
 * Builds a ListScreenBaseBinding from a screen layout. mapBindings fills an eleven-slot array, and
 * the private constructor casts four image views, a linear layout, a recycler view and three text
 * views from the mapped slots into the base constructor. Nothing is bound to the views, so
 * mDirtyFlags is the only state. It is set to 1 with a scheduled rebind by the constructor and
 * invalidateAll, and cleared by executeBindings, under a lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;

public final class HomeScreenBinding extends ListScreenBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ten keys map to slots 1 to 10, which mapBindings fills with the matching views.
        sViewsWithIds.put(2131297059, 1);
        sViewsWithIds.put(2131297062, 2);
        sViewsWithIds.put(2131296991, 3);
        sViewsWithIds.put(2131297058, 4);
        sViewsWithIds.put(2131297726, 5);
        sViewsWithIds.put(2131297131, 6);
        sViewsWithIds.put(2131297513, 7);
        sViewsWithIds.put(2131297514, 8);
        sViewsWithIds.put(2131297136, 9);
        sViewsWithIds.put(2131297305, 10);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    public HomeScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: root slot 0 plus the ten keys above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // bindings holds the root at 0 and the views at the positions given in sViewsWithIds
    private HomeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image views are passed in slot order 3, 4, 1, 2 and the text views as 7, 8, 5, so
        // argument position, not slot number, decides which base field each view lands in; a wrong
        // widget type at any slot throws ClassCastException.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to root so it can be looked up from the view.
        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so a rebind only clears the pending flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial all-ones value, reports a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the post-construction state and schedules a rebind.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared here, so every variableId returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
