package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import j0.b_2;
import j0.d_2;

public final class SpacedProfileBinding extends ProfileBinding {
    public long dirtyFlags;

    public static final SparseIntArray viewIds;

    public SpacedProfileBinding(b_2 dataBindingComponent, View view) {
        // 15 slots: the root at 0 plus viewIds indices 1 to 14.
        this(dataBindingComponent, view, d_2.j(view, 15, viewIds));
    }

    private SpacedProfileBinding(b_2 dataBindingComponent, View view, Object[] objArr) {
        // The nested ConstraintLayout comes from slot 5, not slot 0. Slot 0 is the root whose tag
        // is cleared below.
        super(dataBindingComponent, view, 
                (ConstraintLayout) objArr[5], 
                (AppCompatImageView) objArr[11], 
                (AppCompatTextView) objArr[4], 
                (AppCompatTextView) objArr[8], 
                (AppCompatTextView) objArr[6], 
                (AppCompatTextView) objArr[12], 
                (AppCompatTextView) objArr[3], 
                (AppCompatTextView) objArr[7], 
                (AppCompatTextView) objArr[10]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        l(view);
        synchronized (this) {
            // The pending flag is set before k(). g() returns true until f() writes 0.
            this.dirtyFlags = 1L;
        }
        k();
    }

    // View id -> index in the mapped views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Maps view ids to slots. An id listed twice would overwrite its earlier slot.
        sparseIntArray.put(2131297089, 1);
        viewIds.put(2131297322, 2);
        viewIds.put(2131297765, 3);
        viewIds.put(2131297556, 4);
        viewIds.put(2131296775, 5);
        viewIds.put(2131297700, 6);
        viewIds.put(2131297776, 7);
        viewIds.put(2131297681, 8);
        viewIds.put(2131297323, 9);
        viewIds.put(2131297778, 10);
        viewIds.put(2131297030, 11);
        viewIds.put(2131297752, 12);
        viewIds.put(2131297738, 13);
        viewIds.put(2131297321, 14);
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
