/*
 * Binds an item layout with a ConstraintLayout root and four id-addressed views, two images and
 * two texts, to ImageTextBaseBinding. The public constructor has mapBindings fill a 5-slot array
 * from viewIds. The private one passes slots 4 down to 1 to the base, clears the root's tag,
 * registers itself on the root and marks itself dirty. executeBindings sets no view data and only
 * clears dirtyFlags, so once the requested rebind runs, hasPendingBindings stays false until
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImageTwoTextBinding extends ImageTextBaseBinding {

    /**
     * Maps resource ids to slots 1 to 4; slot 0 is the root.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {

        viewIds = new SparseIntArray();
        viewIds.put(2131297673, 1);
        viewIds.put(2131297671, 2);
        viewIds.put(2131297013, 3);
        viewIds.put(2131297011, 4);
    }

    public ImageTwoTextBinding(DataBindingComponent bindingComponent, final View view) {
        // 5 is the root slot 0 plus the highest slot, 4.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, viewIds));
    }

    // The layout's views are looked up once and handed on from here.
    private ImageTwoTextBinding(DataBindingComponent bindingComponent, final View view, Object[] bindings) {

        // Slots go to the base in reverse: slot 4 becomes firstIcon, 3 secondIcon, 2 firstText and
        // 1 secondText. So the first id in viewIds ends up as the second text.
        super(bindingComponent, view,

                (AppCompatImageView) bindings[4],

                (AppCompatImageView) bindings[3],

                (AppCompatTextView) bindings[2],

                (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view after the base has its views.
        setRootTag(view);
        synchronized (this) {
            // Dirty before requestRebind, so the scheduled pass has work pending.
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
