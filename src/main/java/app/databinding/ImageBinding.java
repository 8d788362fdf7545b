package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import j0.b_2;

/**
 * Slot 0 is the root ConstraintLayout, and slot 1 is the single image view handed to the
 * superclass.
 */
public final class ImageBinding
extends ImageRowBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray viewIntArray = new SparseIntArray();
        viewIds = viewIntArray;
        viewIntArray.put(2131297058, 1);
    }

    public ImageBinding(b_2 dataBindingComponent, View view) {
        // Index 1 is read, so 2 entries is the minimum length.
        this(dataBindingComponent, view, j(view, 2, viewIds));
    }

    private ImageBinding(b_2 dataBindingComponent, View root, Object[] objArr) {
        super(dataBindingComponent, root, (AppCompatImageView) objArr[1]);

        ((ConstraintLayout) objArr[0]).setTag(null);
        l(root);
        synchronized (this) {
            // g() returns true from here until f() sets the flag to 0.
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
