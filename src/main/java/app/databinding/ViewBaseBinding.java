/*
 * Passes its component object, root view and field count straight to ViewDataBinding and adds no
 * fields of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBaseBinding extends ViewDataBinding {
    /**
     * The viewCount parameter, not the static constant of the same name, is what reaches the
     * superclass.
     */
    public ViewBaseBinding(Object obj, View view, int viewCount) {
        super(obj, view, viewCount);
    }

    public static final int viewCount = 0;
}
