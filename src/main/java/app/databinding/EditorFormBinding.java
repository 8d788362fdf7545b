/*
 * Binds a five-slot layout and passes four of its views to the parent in positional order: an edit
 * text, an image, a RecyclerView and a text. Construction clears the root's tag, stores the
 * binding on the root and queues one rebind. No variables or observable fields exist, so a rebind
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class EditorFormBinding extends SearchBaseBinding {

    /**
     * Four IDs fill slots 1 to 4; slot 0 holds the root ConstraintLayout.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlag;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131296999, 1);
        viewIds.put(2131297655, 2);
        viewIds.put(2131296893, 3);
        viewIds.put(2131297317, 4);
    }

    public EditorFormBinding(DataBindingComponent diComponent, View root) {
        // The size 5 is one past the highest slot, 4.
        this(diComponent, root, mapBindings(diComponent, root, 5, null, viewIds));
    }

    // Views are mapped once and handed to the base binding by index.
    private EditorFormBinding(DataBindingComponent diComponent, View root, Object[] bindings) {
        // The edit text is slot 3, the image slot 1, the list slot 4 and the text slot 2; a change
        // to viewIds needs the matching index changed here, or a cast fails.
        super(diComponent, root,
                (AppCompatEditText) bindings[3],
                (AppCompatImageView) bindings[1],
                (RecyclerView) bindings[4],
                (AppCompatTextView) bindings[2]
        );
        this.dirtyFlag = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, so the data binding library can return it for that
        // view later.
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlag = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlag = 0x00000000;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings runs after construction or after invalidateAll.
            return dirtyFlag != 0x00000000;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlag = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
