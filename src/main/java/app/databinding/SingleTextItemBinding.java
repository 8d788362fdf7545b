/*
 * Adds dirty-flag bookkeeping to SingleTextBaseBinding for a caller that already holds the text
 * view. Nothing is pending after construction, since dirtyFlags starts at 0 and no rebind is
 * requested. invalidateAll sets the flag and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;

public final class SingleTextItemBinding extends SingleTextBaseBinding {


    public long dirtyFlags;

    public SingleTextItemBinding(DataBindingComponent bindingComponent, final View view, final AppCompatTextView head) {

        super(bindingComponent, view, head);

    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value counts as pending; the lock makes a write from another thread
            // visible.
            return dirtyFlags != 0;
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

    public static Object[] mapViews(DataBindingComponent bindingComponent, View root, int numBindings) {
        // No id table is passed, unlike viewIds in the other bindings, so no view is matched by
        // its id here.
        return mapBindings(bindingComponent, root, numBindings, null, null);
    }
}
