package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import j0.b_2;
import j0.d_2;

public final class AnimatedImageBinding extends AnimatedRowBinding {
    /**
     * Stays -1 from this initializer until the constructor writes 1 under the lock.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIds;

    public AnimatedImageBinding(b_2 dataBindingComponent, View view) {
        // 4 slots: the root at 0 and viewIds indices 1 to 3. Only slot 3 becomes a field.
        this(dataBindingComponent, view, d_2.j(view, 4, viewIds));
    }

    private AnimatedImageBinding(b_2 dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (AppCompatTextView) objArr[3]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        l(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        k();
    }

    // View id -> index in the mapped views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131297113, 1);
        viewIds.put(2131297009, 2);
        viewIds.put(2131297720, 3);
    }

    @Override
    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
