/*
 * Fills TitleRowBinding for a layout whose root is itself the text view. mapBindings, with one
 * slot and no id map, returns just that root, which becomes textOne. A one-bit dirty flag tracks
 * the pending bind, which executeBindings clears.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;

public final class TitleRowSimpleBindingImpl
    extends TitleRowBinding
{
    public long dirtyFlags = -1;

    public TitleRowSimpleBindingImpl(DataBindingComponent component, View rootView) {
        super(component, rootView, (AppCompatTextView) mapBindings(component, rootView, 1, null, null)[0]);
        // textOne is the root here, so this clears the root's own tag that mapBindings read.
        textOne.setTag(null);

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
            // Callers use invalidateAll to force a full rebind; with nothing bound, its only
            // effect is a pending flag until the scheduled bind clears it.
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
