/*
 * Holds one typed AppCompatImageView reference for an inflated layout and passes the root and zero
 * observable fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBinding
    extends ViewDataBinding
{
    public final AppCompatImageView imageView;

    public ImageRowBinding(DataBindingComponent component, View rootView, AppCompatImageView imageView) {
        super(component, rootView, 0);
        this.imageView = imageView;
    }
}
