/*
 * Concrete ComposeFormBinding for a ConstraintLayout-rooted form. mapBindings fills twelve slots:
 * the root at 0 and slots 1 to 11 from viewIds. The private constructor passes three edit texts,
 * an image view, a RecyclerView, two text views and a plain View to the superclass in the order it
 * expects. There are no variables or observable fields, so binding only sets and clears dirtyFlags
 * around requestRebind.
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

public final class EditFormBinding2 extends ComposeFormBinding {

    public long dirtyFlags;

    public EditFormBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 12, null, viewIds));
    }

    private EditFormBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The three edit texts come from slots 6, 7 and 8 in that order. The image view is slot 2,
        // the RecyclerView slot 10, the two text views slots 9 and 11, and the trailing View slot
        // 1.
        super(dataBindingComponent, view, (AppCompatEditText) objArr[6], (AppCompatEditText) objArr[7],
                (AppCompatEditText) objArr[8], (AppCompatImageView) objArr[2], (RecyclerView) objArr[10],
                (AppCompatTextView) objArr[9], (AppCompatTextView) objArr[11], (View) objArr[1]);

        dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Declared below the constructors, but the static block runs when the class initializes,
     * before any constructor can read the table in mapBindings.
     */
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
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
