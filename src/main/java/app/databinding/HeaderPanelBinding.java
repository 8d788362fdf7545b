/*
 * Concrete binding for a header layout without binding expressions. Its constructor locates 22
 * views by id plus the root. It gives three ConstraintLayouts, two images and six text views to
 * DetailBaseBinding2, tags the root and requests a rebind. Afterwards the class only tracks
 * whether executeBindings has run since the last invalidation, through one dirty flag guarded by
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class HeaderPanelBinding extends DetailBaseBinding2 {
    // View ids mapped to their slot in the bound views array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296941, 1);
        sViewsWithIds.put(2131296999, 2);
        sViewsWithIds.put(2131297765, 3);
        sViewsWithIds.put(2131296990, 4);
        sViewsWithIds.put(2131296774, 5);
        sViewsWithIds.put(2131297087, 6);
        sViewsWithIds.put(2131297694, 7);
        sViewsWithIds.put(2131297067, 8);
        sViewsWithIds.put(2131297695, 9);
        sViewsWithIds.put(2131296735, 10);
        sViewsWithIds.put(2131296992, 11);
        sViewsWithIds.put(2131297483, 12);
        sViewsWithIds.put(2131297063, 13);
        sViewsWithIds.put(2131297484, 14);
        sViewsWithIds.put(2131296758, 15);
        sViewsWithIds.put(2131297055, 16);
        sViewsWithIds.put(2131297627, 17);
        sViewsWithIds.put(2131297064, 18);
        sViewsWithIds.put(2131297628, 19);
        sViewsWithIds.put(2131297746, 20);
        sViewsWithIds.put(2131297780, 21);
        sViewsWithIds.put(2131297551, 22);
    }

    public long mDirtyFlags = -1L;

    public HeaderPanelBinding(DataBindingComponent bindingComponent, View root) {
        // 23 slots: index 0 for the root and indexes 1 to 22 from sViewsWithIds. The null means no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the superclass.
    private HeaderPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 10 goes first as a ConstraintLayout, slot 4 is the first image, and
        // slot 14 is the first text view. Each cast must match the actual view class in the
        // layout, or a ClassCastException is thrown here.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[15], (ConstraintLayout) bindings[5], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[21]);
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
            // Nonzero means invalidated but not yet executed.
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
        // No variable id is recognized, so callers are told the variable was not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }
}
