package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SingleLabelBinding extends LabelBaseBinding {
    // View ids mapped to their slot in the bound views array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The single mapped view takes slot 1 and slot 0 is the root, hence the count 2 below.
        sViewsWithIds.put(2131297613, 1);
    }

    public long mDirtyFlags = -1L;

    public SingleLabelBinding(j0.b_2 bindingComponent, View root) {
        this(bindingComponent, root, j0.d_2.j(root, 2, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the superclass.
    private SingleLabelBinding(j0.b_2 bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold an AppCompatTextView and slot 0 a ConstraintLayout, or the casts throw
        // ClassCastException.
        super(bindingComponent, root, (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        l(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        k();
    }

    @Override
    public final void f() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
