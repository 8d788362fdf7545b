/*
 * Concrete binding for a panel layout with no binding expressions. It finds the panel's views by
 * id, hands eight of them to BasePanelBinding, and keeps only a dirty flag. Construction maps the
 * views, tags the root and requests a rebind; executeBindings later just clears the flag, since
 * there is nothing to write into the views. Variables and field changes are rejected, so after
 * construction the flag only moves between 1, set by the constructor or invalidateAll, and 0, set
 * by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class ContentPanelBinding extends BasePanelBinding {
    // View ids mapped to their slot in the bound views array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297008, 1);
        sViewsWithIds.put(2131297765, 2);
        sViewsWithIds.put(2131297746, 3);
        sViewsWithIds.put(2131297138, 4);
        sViewsWithIds.put(2131296768, 5);
        sViewsWithIds.put(2131297659, 6);
        sViewsWithIds.put(2131297660, 7);
        sViewsWithIds.put(2131297072, 8);
        sViewsWithIds.put(2131296763, 9);
        sViewsWithIds.put(2131297642, 10);
        sViewsWithIds.put(2131297643, 11);
        sViewsWithIds.put(2131297061, 12);
        sViewsWithIds.put(2131296740, 13);
        sViewsWithIds.put(2131297516, 14);
        sViewsWithIds.put(2131297517, 15);
        sViewsWithIds.put(2131297017, 16);
        sViewsWithIds.put(2131297475, 17);
    }

    public long mDirtyFlags = -1L;

    public ContentPanelBinding(DataBindingComponent bindingComponent, View root) {
        // 18 slots: slot 0 for the root and one per id in sViewsWithIds, whose values run 1 to 17.
        // The null means no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the superclass.
    private ContentPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by the numbers in sViewsWithIds: slot 13 becomes topLayout, slot 1
        // becomes firstImage (and so ivClose), and slot 17 becomes titleView (and so tvAction).
        super(bindingComponent, root,
                (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[5], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[16], (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[8], (AppCompatTextView) bindings[17]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
