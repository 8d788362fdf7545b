package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The smallest binding here: a root and two texts.
 */
public final class CounterBinding extends TwoTextBaseBinding {

    public long dirtyFlags;

    public CounterBinding(j0.b_2 component, View root) {
        // The array size 3 is one more than the highest index read, 2.
        this(component, root, j(root, 3, VIEW_ID_TO_INDEX));
    }

    private CounterBinding(j0.b_2 component, View root, Object[] bindings) {
        // Index 2 is passed first and index 1 second, the reverse of map order. Index 0 is the
        // root.
        super(component, root, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        l(root);
        synchronized (this) {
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

    /**
     * Two entries, so the bindings array holds the root plus two views.
     */
    public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(2131297673, 1);
        VIEW_ID_TO_INDEX.put(2131297671, 2);
    }
}
