package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.DataBindingComponent;

public final class TitleRowSimpleBindingImpl
    extends TitleRowBinding
{
    public long dirtyFlags = -1;

    public TitleRowSimpleBindingImpl(DataBindingComponent component, View rootView) {
        // No id map: the only slot is the root, which must itself be an AppCompatTextView.
        super(component, rootView, (AppCompatTextView) mapBindings(rootView, 1, null)[0]);
        textOne.setTag(null);

        setRootTag(rootView);
        // Set under the same lock that hasPendingBindings takes.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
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
}
