package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import j0.b_2;
import j0.d_2;

/**
 * The root is a FrameLayout. One extra view ID maps to slot 1, so the array below has 2 slots.
 */
public final class LottieFrameBinding extends EmptyBaseBinding {

    public static final SparseIntArray viewIds;

    public final FrameLayout frameLayout;

    public long dirtyFlag;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131297115, 1);
    }

    public LottieFrameBinding(b_2 diComponent, View root) {
        super(diComponent, root, 0);
        // Slot 0 is the root, and it becomes frameLayout.
        Object[] bindings = d_2.j(root, 2, viewIds);
        this.dirtyFlag = -1;
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        l(root);
        synchronized (this) {
            this.dirtyFlag = 1L;
        }
        k();
    }

    @Override
    public final void f() {
        synchronized (this) {
            this.dirtyFlag = 0x00000000;
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            return dirtyFlag != 0x00000000;
        }
    }

}
