package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import j0.b_2;

/**
 * Only slots 0, 2, 3 and 4 are cast; each must be the type named, or construction throws.
 */
public final class StatsRowBinding
extends ThreeLabelRowBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray viewIntArray = new SparseIntArray();
        viewIds = viewIntArray;
        viewIntArray.put(2131297614, 1);
        viewIds.put(2131297615, 2);
        viewIds.put(2131297616, 3);
        viewIds.put(2131297617, 4);
    }

    public StatsRowBinding(b_2 dataBindingComponent, View view) {
        // Slots up to 4 are read, so the array needs at least 5 entries.
        this(dataBindingComponent, view, j(view, 5, viewIds));
    }

    private StatsRowBinding(b_2 dataBindingComponent, View root, Object[] objArr) {
        super(dataBindingComponent, root, (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[4]);

        ((ConstraintLayout) objArr[0]).setTag(null);
        l(root);
        synchronized (this) {
            // Set to 1 before k(), so g() reports true until f() resets it to 0.
            this.dirtyFlags = 1;
        }
        k();
    }

    @Override
    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

}
