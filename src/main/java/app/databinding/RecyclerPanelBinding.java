/*
 * Concrete ImageRecyclerBinding for a ConstraintLayout-rooted panel with an image, two text views
 * and a RecyclerView. mapBindings fills five slots: the root at 0 and slots 1 to 4 from viewIds.
 * The private constructor forwards the four child views, clears the root's tag, registers itself
 * on the root and requests a rebind. With no variables or observed fields, every later call only
 * sets or clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class RecyclerPanelBinding extends ImageRecyclerBinding {
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIds;

    public RecyclerPanelBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, null, viewIds));
    }

    private RecyclerPanelBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // imageView is slot 1, recyclerView slot 4, titleView slot 3 and subtitleView slot 2.
        super(dataBindingComponent, view, 
              (AppCompatImageView) objArr[1],
              (RecyclerView) objArr[4],
              (AppCompatTextView) objArr[3],
              (AppCompatTextView) objArr[2]);
        // Reassigns the initializer's -1 and is in turn replaced by 1 under the lock, so the value
        // seen after construction is 1 until executeBindings runs.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    // View id -> index in the mapped views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131296999, 1);
        viewIds.put(2131297655, 2);
        viewIds.put(2131297530, 3);
        viewIds.put(2131297316, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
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
