/*
 * Concrete binding for a card with a swipe-to-reveal row, eight icons, six texts and a separator,
 * all stored by SwipeRowBindingBase. The constructor maps eighteen slots, requires slot 0 to be a
 * CardView, attaches itself to the root and requests one rebind. No variables or observables
 * exist, so each rebind only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import androidx.databinding.DataBindingComponent;

public final class SwipeCardBinding extends SwipeRowBindingBase {

    public long dirtyFlags;

    public SwipeCardBinding(DataBindingComponent component, View root) {
        // Eighteen slots: the root card at 0 and seventeen id'd views at 1 to 17.
        this(component, root, mapBindings(component, root, 18, null, VIEW_ID_TO_INDEX));
    }

    private SwipeCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Every mapped view is passed up and none is kept as a local: slot 8 becomes
        // clNumberContent, slot 1 the SwipeRevealLayout, slot 13 the separator, and the rest
        // follow the base parameter order.
        super(component, root, (ConstraintLayout) bindings[8], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[16], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[5], (SwipeRevealLayout) bindings[1], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[11], (View) bindings[13]);
        this.dirtyFlags = -1L;
        ((CardView) bindings[0]).setTag(null);
        // The root's inflation tag was just cleared; this replaces it with a reference to this
        // binding.
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Clears all pending work; there are no expressions to evaluate, so no view is updated.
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

    public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(2131297389, 1);
        VIEW_ID_TO_INDEX.put(2131297037, 2);
        VIEW_ID_TO_INDEX.put(2131297036, 3);
        VIEW_ID_TO_INDEX.put(2131297035, 4);
        VIEW_ID_TO_INDEX.put(2131297083, 5);
        VIEW_ID_TO_INDEX.put(2131297082, 6);
        VIEW_ID_TO_INDEX.put(2131297079, 7);
        VIEW_ID_TO_INDEX.put(2131296770, 8);
        VIEW_ID_TO_INDEX.put(2131297020, 9);
        VIEW_ID_TO_INDEX.put(2131297671, 10);
        VIEW_ID_TO_INDEX.put(2131297753, 11);
        VIEW_ID_TO_INDEX.put(2131297473, 12);
        VIEW_ID_TO_INDEX.put(2131297810, 13);
        VIEW_ID_TO_INDEX.put(2131297472, 14);
        VIEW_ID_TO_INDEX.put(2131297672, 15);
        VIEW_ID_TO_INDEX.put(2131297081, 16);
        VIEW_ID_TO_INDEX.put(2131297581, 17);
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
        // Rejects every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
