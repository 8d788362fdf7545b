package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import j0.b_2;
import j0.d_2;

public final class SingleTextViewBinding extends SingleTextBinding {

    public long mDirtyFlags;

    public SingleTextViewBinding(b_2 diComponent, View root) {
        // There is one slot and no ID map. Slot 0 must be an AppCompatTextView, or the cast throws
        // ClassCastException.
        super(diComponent, root,
                (AppCompatTextView) d_2.j(root, 1, null)[0]);
        mDirtyFlags = -1;
        textView.setTag(null);
        l(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        k();
    }

    /**
     * Resets the flag under the same lock that g() reads it with.
     */
    @Override
    public final void f() {
        synchronized (this) {
            mDirtyFlags = 0x00000000;
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            return mDirtyFlags != 0x00000000;
        }
    }

}
