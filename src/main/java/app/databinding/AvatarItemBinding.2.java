package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class AvatarItemBinding extends AvatarBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297056, 1);
        sViewsWithIds.put(2131297763, 2);
        sViewsWithIds.put(2131297101, 3);
    }
    /**
     * Overwritten with 0x1 in the constructor before k() runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public AvatarItemBinding(j0.b_2 bindingComponent, View root) {
        // 4 = the root slot plus positions 1 to 3 mapped above.
        this(bindingComponent, root, j0.d_2.j(root, 4, sViewsWithIds));
    }

    // bindings holds the root at 0 and the views at the positions given in sViewsWithIds
    private AvatarItemBinding(j0.b_2 bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold a RoundedImageView and slot 3 an AppCompatImageView; the superclass
        // takes them in that order, ahead of slot 2.
        super(bindingComponent, root
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
