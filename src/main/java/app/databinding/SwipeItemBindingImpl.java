/*
 * Fills SwipeItemBinding from a view tree whose root is the SwipeRevealLayout. mapBindings puts
 * that root in slot 0 and nine id-mapped views in slots 1 to 9, and the private constructor casts
 * them into the base class. A one-bit dirtyFlags marks a pending rebind, which executeBindings
 * only clears because no variables or observable fields exist.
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

public final class SwipeItemBindingImpl
    extends SwipeItemBinding
{
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1;

    public SwipeItemBindingImpl(DataBindingComponent component, View rootView) {
        this(component, rootView, mapBindings(component, rootView, 10, null, viewIdMap));
    }

    private SwipeItemBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        // Slot 0, the tree root, becomes swipeLayout, while slot 2 becomes rootLayout and so
        // clHistoryContent. Slot 1 is imageTwo, slot 9 is imageOne (ivHistoryDelete) and slot 8 is
        // imageThree (ivHistoryInfo).
        super(component, rootView, (ConstraintLayout) bindings[2], (CircleImageView) bindings[4],
                (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[8],
                (SwipeRevealLayout) bindings[0], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[7], (View) bindings[3]);
        // Clears the root's tag through swipeLayout, which came from slot 0 and so is the same
        // object as the root.
        swipeLayout.setTag(null);

        setRootTag(rootView);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        viewIdMap.put(2131297049, 1);
        viewIdMap.put(2131296754, 2);
        viewIdMap.put(2131297821, 3);
        viewIdMap.put(2131297016, 4);
        viewIdMap.put(2131297604, 5);
        viewIdMap.put(2131297605, 6);
        viewIdMap.put(2131297609, 7);
        viewIdMap.put(2131297051, 8);
        viewIdMap.put(2131297050, 9);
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
