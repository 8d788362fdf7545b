/*
 * Concrete EditTextRowBinding for a ConstraintLayout-rooted view with one edit text and two text
 * views. mapBindings fills five slots from viewIds, with the root at slot 0. The private
 * constructor forwards slots 2, 4 and 3, clears the root's tag, registers the binding on the root,
 * marks dirtyFlags and requests a rebind. The remaining overrides only maintain that flag, since
 * no variables or observed fields exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class EditRowBinding extends EditTextRowBinding {
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIds;

    public EditRowBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, null, viewIds));
    }

    private EditRowBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // etRename is slot 2, tvCancel slot 4 and tvOk slot 3.
        super(dataBindingComponent, view, 
              (AppCompatEditText) objArr[2],
              (AppCompatTextView) objArr[4],
              (AppCompatTextView) objArr[3]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // The -1 from the field initializer is overwritten here, so hasPendingBindings returns
            // true from construction until the first executeBindings.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // View id -> index in the mapped views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131297765, 1);
        viewIds.put(2131296892, 2);
        viewIds.put(2131297680, 3);
        viewIds.put(2131297500, 4);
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
            return this.dirtyFlags != 0;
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
