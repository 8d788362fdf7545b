/*
 * Binds a swipeable item layout, whose root is a SwipeRevealLayout, to SwipeItemBinding2. The
 * public constructor fills a 6-slot array through mapBindings and viewIds. The private one passes
 * five id-addressed views and the root in the base constructor's order, then clears the tag on
 * swipeLayout, registers itself on the root and marks itself dirty. Its rebind only clears
 * dirtyFlags, and it accepts no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SwipeItemBinding3 extends SwipeItemBinding2 {

    /**
     * Maps resource ids to slots 1 to 5; slot 0 is the SwipeRevealLayout root.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {

        viewIds = new SparseIntArray();
        viewIds.put(2131297015, 1);
        viewIds.put(2131297012, 2);
        viewIds.put(2131296739, 3);
        viewIds.put(2131297016, 4);
        viewIds.put(2131297510, 5);
    }

    public SwipeItemBinding3(DataBindingComponent bindingComponent, final View view) {
        // 6 is the root slot plus the highest slot, 5.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewIds));
    }

    // The layout's views are looked up once and handed on from here.
    private SwipeItemBinding3(DataBindingComponent bindingComponent, final View view, Object[] bindings) {

        // Passed in this order: slot 3 as ConstraintLayout, slots 2 and 1 as images, 4 as
        // CircleImageView, the root from slot 0 as SwipeRevealLayout, and 5 as text.
        super(bindingComponent, view, ((ConstraintLayout) bindings[3]), ((AppCompatImageView) bindings[2]), ((AppCompatImageView) bindings[1]), ((CircleImageView) bindings[4]), ((SwipeRevealLayout) bindings[0]), ((AppCompatTextView) bindings[5]));
        // Clears the tag of the inherited swipeLayout view before this binding is stored on the
        // root.
        swipeLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Dirty before requestRebind, so hasPendingBindings is true until executeBindings
            // runs.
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
