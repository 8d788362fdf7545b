package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import j0.b_2;
import j0.d_2;

public final class ImagePairBinding2 extends ImageTextRowBinding {
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIds;

    public ImagePairBinding2(b_2 dataBindingComponent, View view) {
        // 4 slots: the root LinearLayout at 0 and viewIds indices 1 to 3.
        this(dataBindingComponent, view, d_2.j(view, 4, viewIds));
    }

    private ImagePairBinding2(b_2 dataBindingComponent, View view, Object[] objArr) {
        // The label sits between the two images in the map, at slot 2, but it is passed last.
        super(dataBindingComponent, view, 
                (AppCompatImageView) objArr[1], 
                (AppCompatImageView) objArr[3], 
                (AppCompatTextView) objArr[2]);
        ((LinearLayout) objArr[0]).setTag(null);
        l(view);
        synchronized (this) {
            // Written under the lock so that g() on another thread sees either -1 or 1, never a
            // torn long.
            this.dirtyFlags = 0x1L;
        }
        k();
    }

    // View id -> index in the mapped views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131297076, 1);
        viewIds.put(2131297665, 2);
        viewIds.put(2131297077, 3);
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
