/*
 * Binds a layout with a ConstraintLayout root and six id-addressed views to TextRowBaseBinding,
 * which keeps three. The public constructor fills a 7-slot array through mapBindings and viewIds.
 * The private one passes slot 1 as the icon and slots 5 and 6 as the texts, clears the root's tag,
 * registers itself on the root and marks itself dirty. Its rebind only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ThreeTextBinding2 extends TextRowBaseBinding {

    /**
     * Maps resource ids to slots 1 to 6; slot 0 is the root.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {

        viewIds = new SparseIntArray();
        viewIds.put(2131297008, 1);
        viewIds.put(2131297034, 2);
        viewIds.put(2131297765, 3);
        viewIds.put(2131297555, 4);
        viewIds.put(2131297505, 5);
        viewIds.put(2131297779, 6);
    }

    public ThreeTextBinding2(DataBindingComponent bindingComponent, final View view) {
        // 7 is the root slot plus the highest slot, 6.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, viewIds));
    }

    // The layout's views are looked up once and handed on from here.
    private ThreeTextBinding2(DataBindingComponent bindingComponent, final View view, Object[] bindings) {

        // Slot 1 becomes iconView, 5 titleText and 6 subtitleText; slots 2 to 4 are found but not
        // kept.
        super(bindingComponent, view, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view.
        setRootTag(view);
        synchronized (this) {
            // Set before requestRebind, so a binding is reported pending until executeBindings
            // clears it.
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
