package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class TextPairScreenBinding extends TextPairBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297640, 1);
        sViewsWithIds.put(2131297763, 2);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    public TextPairScreenBinding(j0.b_2 bindingComponent, View root) {
        // 3 = the root slot plus positions 1 and 2 mapped above.
        this(bindingComponent, root, j0.d_2.j(root, 3, sViewsWithIds));
    }

    // bindings holds the root at 0 and the views at the positions given in sViewsWithIds
    private TextPairScreenBinding(j0.b_2 bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to plain TextView to match the superclass parameter; slot 1 needs an
        // AppCompatTextView.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        l(root);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        k();
    }

    @Override
    public final void f() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean g() {
        synchronized(this) {
            // Any set bit counts as pending, so the 0x1 from the constructor alone makes this
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
