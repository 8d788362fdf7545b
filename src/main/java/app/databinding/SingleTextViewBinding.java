/*
 * Binds a layout whose only view is the root itself, taken from slot 0 of a one-slot mapping with
 * no ID table. Construction clears the root's tag, stores the binding on the root and queues a
 * rebind, which only clears mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SingleTextViewBinding extends SingleTextBinding {

    public long mDirtyFlags;

    public SingleTextViewBinding(DataBindingComponent diComponent, View root) {
        // A size of 1 and a null ID table mean only the root lands in the array; the root must be
        // an AppCompatTextView, or the cast fails.
        super(diComponent, root,
                (AppCompatTextView) mapBindings(diComponent, root, 1, null, null)[0]);
        // Every bit is set first, then narrowed to 1 under the lock before the rebind request.
        mDirtyFlags = -1;
        textView.setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x00000000;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings resets the flag.
            return mDirtyFlags != 0x00000000;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
