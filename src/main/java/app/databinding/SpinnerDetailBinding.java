/*
 * Concrete binding for a screen with two panels, two icons, a row, a sort spinner and several
 * labels, stored by SpinnerFormBindingBase. The constructor maps sixteen slots and fills the
 * base's final fields through super. It then sets the one mutable base field, tvTestMsg, itself,
 * before tagging the root and scheduling a rebind. With no variables, that rebind only clears
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class SpinnerDetailBinding extends SpinnerFormBindingBase {

    public long dirtyFlags;

    public SpinnerDetailBinding(DataBindingComponent component, View root) {
        // Sixteen slots: the root at 0 and fifteen id'd views at 1 to 15.
        this(component, root, mapBindings(component, root, 16, null, VIEW_ID_TO_INDEX));
    }

    private SpinnerDetailBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots 8 and 12 become clTestCall and clTestMsg, slot 1 becomes ivBack and slot 6 becomes
        // sortSpinner, following the base constructor's parameter order.
        super(component, root, (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[12], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[4], (LinearLayout) bindings[3], (AppCompatSpinner) bindings[6], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[13]);
        // type-checked only, not bound to fields
        AppCompatImageView image = (AppCompatImageView) bindings[7];
        AppCompatTextView firstText = (AppCompatTextView) bindings[11];
        AppCompatTextView secondText = (AppCompatTextView) bindings[15];
        // tvTestMsg is not final in the base class, so it can be assigned here after super
        // returns; it holds the view from slot 15.
        this.tvTestMsg = secondText;
        AppCompatTextView thirdText = (AppCompatTextView) bindings[2];
        // The -1 is overwritten with 1 under the lock before requestRebind, so hasPendingBindings
        // is true from here until executeBindings runs.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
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

    public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(2131296999, 1);
        VIEW_ID_TO_INDEX.put(2131297765, 2);
        VIEW_ID_TO_INDEX.put(2131297140, 3);
        VIEW_ID_TO_INDEX.put(2131297097, 4);
        VIEW_ID_TO_INDEX.put(2131297729, 5);
        VIEW_ID_TO_INDEX.put(2131297376, 6);
        VIEW_ID_TO_INDEX.put(2131297104, 7);
        VIEW_ID_TO_INDEX.put(2131296782, 8);
        VIEW_ID_TO_INDEX.put(2131297756, 9);
        VIEW_ID_TO_INDEX.put(2131297525, 10);
        VIEW_ID_TO_INDEX.put(2131297757, 11);
        VIEW_ID_TO_INDEX.put(2131296783, 12);
        VIEW_ID_TO_INDEX.put(2131297758, 13);
        VIEW_ID_TO_INDEX.put(2131297528, 14);
        VIEW_ID_TO_INDEX.put(2131297759, 15);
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
        // Returns false for any id, since this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
