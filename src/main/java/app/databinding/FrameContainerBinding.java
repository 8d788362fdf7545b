package app.databinding;

import android.view.View;

public final class FrameContainerBinding extends FrameBaseBinding {

    public final android.widget.FrameLayout frameLayout;

    @Override
    public final void f() {
        synchronized(this) {
            mDirtyFlags = 0x00000000L;
        }
    }

    public long mDirtyFlags = -1L;

    public FrameContainerBinding(j0.b_2 bindingComponent, View root) {
        // With no id map and a count of 1, only slot 0 is read, and it is the root FrameLayout
        // itself.
        this(bindingComponent, root, j(root, 1, null));
    }

    private FrameContainerBinding(j0.b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // frameLayout is the root view, so clearing its tag clears the root's tag.
        this.frameLayout = ((android.widget.FrameLayout) bindings[0]);
        this.frameLayout.setTag(null);
        l(root);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        k();
    }

    @Override
    public final boolean g() {
        synchronized(this) {
            // Returns true from construction until f() zeroes the flags under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
