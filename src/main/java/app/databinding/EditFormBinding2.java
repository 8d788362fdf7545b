package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import j0.b_2;
import j0.d_2;

public final class EditFormBinding2 extends ComposeFormBinding {

    public long dirtyFlags;

    public EditFormBinding2(b_2 dataBindingComponent, View view) {
        // 12 slots: the root at index 0 plus the 11 indices in viewIds.
        this(dataBindingComponent, view, d_2.j(view, 12, viewIds));
    }

    private EditFormBinding2(b_2 dataBindingComponent, View view, Object[] objArr) {
        // Casts by slot. Each index must name a view of the cast type in the layout, or
        // construction fails with ClassCastException.
        super(dataBindingComponent, view, (AppCompatEditText) objArr[6], (AppCompatEditText) objArr[7],
                (AppCompatEditText) objArr[8], (AppCompatImageView) objArr[2], (RecyclerView) objArr[10],
                (AppCompatTextView) objArr[9], (AppCompatTextView) objArr[11], (View) objArr[1]);

        dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        l(view);
        synchronized (this) {
            // Marks the binding as pending before k(). g() stays true until f() clears it to 0.
            dirtyFlags = 1L;
        }
        k();
    }

    public static final SparseIntArray viewIds;

    // View id -> index in the mapped views array
    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131297815, 1);
        viewIds.put(2131297008, 2);
        viewIds.put(2131297705, 3);
        viewIds.put(2131297797, 4);
        viewIds.put(2131297130, 5);
        viewIds.put(2131296879, 6);
        viewIds.put(2131296880, 7);
        viewIds.put(2131296881, 8);
        viewIds.put(2131297574, 9);
        viewIds.put(2131297314, 10);
        viewIds.put(2131297713, 11);
    }

    @Override
    public final void f() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

}
