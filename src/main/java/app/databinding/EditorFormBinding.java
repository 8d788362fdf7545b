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

public final class EditorFormBinding extends SearchBaseBinding {

    public static final SparseIntArray viewIds;

    public long dirtyFlag;

    static {
        // Four IDs fill slots 1 to 4 and the root takes slot 0, which is why the array below has 5
        // slots.
        viewIds = new SparseIntArray();
        viewIds.put(2131296999, 1);
        viewIds.put(2131297655, 2);
        viewIds.put(2131296893, 3);
        viewIds.put(2131297317, 4);
    }

    public EditorFormBinding(b_2 diComponent, View root) {
        this(diComponent, root, d_2.j(root, 5, viewIds));
    }

    // Views are mapped once and handed to the base binding by index.
    private EditorFormBinding(b_2 diComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order (edit text, image, list, label), not slot
        // order. Keep both in step.
        super(diComponent, root,
                (AppCompatEditText) bindings[3],
                (AppCompatImageView) bindings[1],
                (RecyclerView) bindings[4],
                (AppCompatTextView) bindings[2]
        );
        // The flag becomes 1 under the lock after base setup, so g() reports pending work until
        // f() clears it.
        this.dirtyFlag = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
