/*
 * Binds a layout whose only mapped view is a text view. mapBindings returns a one-slot array, and
 * slot 0 goes to the SingleTextHolderBinding constructor. A dirty flag records a pending rebind,
 * which executeBindings simply clears.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;

public final class LabelRowBindingImpl
    extends SingleTextHolderBinding
{
    public long dirtyFlags = -1;

    public LabelRowBindingImpl(DataBindingComponent component, View rootView) {
        // With no id map, only the tagged root fills the array, so the root itself is the text
        // view that is read back below as textView.
        super(component, rootView, (AppCompatTextView) mapBindings(component, rootView, 1, null, null)[0]);
        textView.setTag(null);

        setRootTag(rootView);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
