package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import j0.b_2;
import j0.d_2;

public final class EditRowBinding extends EditTextRowBinding {
    /**
     * The initializer runs after the superclass constructor returns, so the value is -1 until the
     * locked write of 1 below.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIds;

    public EditRowBinding(b_2 dataBindingComponent, View view) {
        // 5 slots: the root at index 0 plus the four indices in viewIds.
        this(dataBindingComponent, view, d_2.j(view, 5, viewIds));
    }

    private EditRowBinding(b_2 dataBindingComponent, View view, Object[] objArr) {
        // The title comes from slot 4 and the subtitle from slot 3, the reverse of their map
        // order.
        super(dataBindingComponent, view, 
              (AppCompatEditText) objArr[2],
              (AppCompatTextView) objArr[4],
              (AppCompatTextView) objArr[3]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        l(view);
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        k();
    }

    // View id -> index in the mapped views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131297765, 1);
        viewIds.put(2131296892, 2);
        viewIds.put(2131297680, 3);
        viewIds.put(2131297500, 4);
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
            return this.dirtyFlags != 0;
        }
    }
}
