package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class SearchFormBinding extends EditFieldsBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297008, 1);
        sViewsWithIds.put(2131296884, 2);
        sViewsWithIds.put(2131296890, 3);
        sViewsWithIds.put(2131297475, 4);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    public SearchFormBinding(j0.b_2 bindingComponent, View root) {
        // 5 = the root slot plus positions 1 to 4 mapped above.
        this(bindingComponent, root, j0.d_2.j(root, 5, sViewsWithIds));
    }

    // bindings holds the root at 0 and the views at the positions given in sViewsWithIds
    private SearchFormBinding(j0.b_2 bindingComponent, View root, Object[] bindings) {
        // Slot 1, the image, goes third: the superclass expects both edit texts first, then the
        // image, then the label from slot 4.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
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
            // Clearing to 0 makes g() return false until a flag is set again.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean g() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
