package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import j0.b_2;
import j0.d_2;

public final class ButtonRowBinding extends ButtonGroupBinding {

    public long dirtyFlags;
    public static final SparseIntArray viewIds;

    public ButtonRowBinding(b_2 dataBindingComponent, View view) {
        // 5 slots: the root LinearLayout at 0 and viewIds indices 1 to 4.
        this(dataBindingComponent, view, d_2.j(view, 5, viewIds));
    }

    private ButtonRowBinding(b_2 dataBindingComponent, View view, Object[] objArr) {
        // The order is slots 2, 3, 1, 4, so firstButton comes from slot 2 and thirdButton from
        // slot 1.
        super(dataBindingComponent, view, 
              (AppCompatButton) objArr[2], 
              (AppCompatButton) objArr[3], 
              (AppCompatButton) objArr[1], 
              (AppCompatButton) objArr[4]);
        this.dirtyFlags = -1L;
        ((LinearLayout) objArr[0]).setTag(null);
        l(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        k();
    }

    // View id -> index in the mapped views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131296676, 1);
        viewIds.put(2131296674, 2);
        viewIds.put(2131296675, 3);
        viewIds.put(2131296685, 4);
    }

    @Override
    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean g() {
        boolean pending;
        // The result is copied out under the lock, so the long read stays consistent with writes
        // made by f().
        synchronized (this) {
            pending = this.dirtyFlags != 0L;
        }
        return pending;
    }
}
