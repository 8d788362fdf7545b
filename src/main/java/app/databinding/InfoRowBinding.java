package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import j0.b_2;
import j0.d_2;

public final class InfoRowBinding extends ThreeTextBinding {

    public static final SparseIntArray viewIds;

    /**
     * Any nonzero value, this -1 included, makes g() return true. Within this class, only f() sets
     * it back to 0.
     */
    public long dirtyFlags = -1L;

    static {

        viewIds = new SparseIntArray();
        viewIds.put(2131297640, 1);
        viewIds.put(2131297763, 2);
        viewIds.put(2131297101, 3);
    }

    public InfoRowBinding(b_2 bindingComponent, final View view) {
        // The count 4 is one past the largest value in viewIds (3), which is the highest index
        // read below.
        this(bindingComponent, view, d_2.j(view, 4, viewIds));
    }

    // The layout's views are looked up once and handed on from here.
    private InfoRowBinding(b_2 bindingComponent, final View view, Object[] bindings) {

        super(bindingComponent, view, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        l(view);
        synchronized (this) {
            // Set before k() runs, so g() is already true when k() starts.
            dirtyFlags = 1L;
        }
        k();
    }

    @Override
    public final void f() {
        synchronized(this) {
                dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean g() {
        synchronized(this) {
                    if (dirtyFlags == 0) {
                        return false;
                    }
        }
        return true;
    }

}
