/*
 * Binds an item layout with a ConstraintLayout root and twelve id-addressed views to
 * ItemBaseBinding, which keeps six of them. The public constructor fills a 13-slot array through
 * mapBindings and viewIds. The private one passes slots 7, 12, 9, 10, 11 and 1, clears the root's
 * tag, registers itself on the root and marks itself dirty. Its rebind only clears dirtyFlags, and
 * it accepts no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ProfileBinding3 extends ItemBaseBinding {

    /**
     * Maps resource ids to slots 1 to 12; slot 0 is the root.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {

        viewIds = new SparseIntArray();
        viewIds.put(2131297808, 1);
        viewIds.put(2131297089, 2);
        viewIds.put(2131297324, 3);
        viewIds.put(2131297322, 4);
        viewIds.put(2131297765, 5);
        viewIds.put(2131297556, 6);
        viewIds.put(2131296678, 7);
        viewIds.put(2131297762, 8);
        viewIds.put(2131297700, 9);
        viewIds.put(2131297703, 10);
        viewIds.put(2131297755, 11);
        viewIds.put(2131297008, 12);
    }

    public ProfileBinding3(DataBindingComponent bindingComponent, final View view) {
        // 13 slots: the root plus the highest slot, 12.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, null, viewIds));
    }

    // The layout's views are looked up once and handed on from here.
    private ProfileBinding3(DataBindingComponent bindingComponent, final View view, Object[] bindings) {

        // Slot 7 becomes rootLayout and btnBuyAction, 12 iconView and ivClose, and 9 titleText.
        // Slot 10 becomes subtitleText and tvPrivacyPolicy, 11 detailText and tvTermsOfUse, and 1
        // dividerView as a plain View. Slots 2 to 6 and 8 are not kept.
        super(bindingComponent, view, (ConstraintLayout) bindings[7], (AppCompatImageView) bindings[12], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[11], (View) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view.
        setRootTag(view);
        synchronized (this) {
            // Dirty before requestRebind, so a pending binding is reported until executeBindings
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
