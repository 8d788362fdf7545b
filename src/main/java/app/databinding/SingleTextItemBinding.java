package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import j0.b_2;

public final class SingleTextItemBinding extends SingleTextBaseBinding {


    /**
     * There is no initializer or constructor write, so this starts at 0 and g() is false until
     * something sets it.
     */
    public long dirtyFlags;

    public SingleTextItemBinding(b_2 bindingComponent, final View view, final AppCompatTextView head) {

        super(bindingComponent, view, head);

    }

    @Override
    public final void f() {
        synchronized(this) {
            dirtyFlags = 0;
        }

    }

    @Override
    public final boolean g() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

}
