/*
 * Concrete binding for a layout rooted at a NestedScrollView, with five panels and six labels
 * passed up to StatsBindingBase. Construction maps the view tree into a sixteen-slot array and
 * type-checks the remaining views. It then tags the root with this binding and schedules one
 * rebind. With no variables or observables, each rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.synerix.talk.now.android.view.CreditRefreshableView;
import androidx.databinding.DataBindingComponent;

public final class CreditsBinding extends StatsBindingBase {

    public long dirtyFlags;

    public CreditsBinding(DataBindingComponent component, View root) {
        // Sixteen slots: slot 0 is the root scroll view, and VIEW_ID_TO_INDEX fills slots 1 to 15.
        this(component, root, mapBindings(component, root, 16, null, VIEW_ID_TO_INDEX));
    }

    private CreditsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Argument order must match StatsBindingBase's parameter list: panels come from slots 14,
        // 7, 9, 11 and 5, and labels from 15, 8, 10, 13, 12 and 4, so changing an index in the id
        // table means changing these casts too.
        super(component, root, (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[5], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[4]);
        // type-checked only, not bound to fields
        AppCompatImageView image = (AppCompatImageView) bindings[2];
        CreditRefreshableView refreshableView = (CreditRefreshableView) bindings[3];
        AppCompatTextView firstText = (AppCompatTextView) bindings[6];
        AppCompatTextView secondText = (AppCompatTextView) bindings[1];
        this.dirtyFlags = -1L;
        ((NestedScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view; the
        // root's inflation tag was cleared just before.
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
            // Any nonzero value, including the -1 set early in construction, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(2131297765, 1);
        VIEW_ID_TO_INDEX.put(2131297090, 2);
        VIEW_ID_TO_INDEX.put(2131297534, 3);
        VIEW_ID_TO_INDEX.put(2131297541, 4);
        VIEW_ID_TO_INDEX.put(2131296747, 5);
        VIEW_ID_TO_INDEX.put(2131297540, 6);
        VIEW_ID_TO_INDEX.put(2131296744, 7);
        VIEW_ID_TO_INDEX.put(2131297536, 8);
        VIEW_ID_TO_INDEX.put(2131296745, 9);
        VIEW_ID_TO_INDEX.put(2131297537, 10);
        VIEW_ID_TO_INDEX.put(2131296746, 11);
        VIEW_ID_TO_INDEX.put(2131297539, 12);
        VIEW_ID_TO_INDEX.put(2131297538, 13);
        VIEW_ID_TO_INDEX.put(2131296743, 14);
        VIEW_ID_TO_INDEX.put(2131297535, 15);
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
