/*
 * Binds a row layout with a ConstraintLayout root and three id-addressed views, one image and two
 * texts, to ThreeTextBinding. The public constructor fills a 4-slot array through mapBindings and
 * viewIds. The private one passes slot 3 as the image and slots 1 and 2 as the texts. It then
 * clears the root's tag, registers itself on the root and marks itself dirty before requesting a
 * rebind. Rebinding only clears dirtyFlags; no variable is accepted and no field change is
 * reported.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class InfoRowBinding extends ThreeTextBinding {

    /**
     * Maps resource ids to slots 1 to 3; the image's id is the last entry, slot 3.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {

        viewIds = new SparseIntArray();
        viewIds.put(2131297640, 1);
        viewIds.put(2131297763, 2);
        viewIds.put(2131297101, 3);
    }

    public InfoRowBinding(DataBindingComponent bindingComponent, final View view) {
        // 4 slots: the root at 0 and the three ids at 1 to 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    // The layout's views are looked up once and handed on from here.
    private InfoRowBinding(DataBindingComponent bindingComponent, final View view, Object[] bindings) {

        // Argument order differs from slot order: slot 3 is the image, followed by slot 1 and then
        // slot 2 as the two texts.
        super(bindingComponent, view, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // hasPendingBindings stays true from here until executeBindings clears the flag.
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
