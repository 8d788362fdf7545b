/*
 * Holds typed references to a ConstraintLayout, one image, three text views and a plain View of an
 * inflated layout. vReadStatus is a second name for divider and is the same object.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileRowBinding
    extends ViewDataBinding
{
    public static final int NONE = 0;
    public final AppCompatTextView textThree;
    public final AppCompatTextView textTwo;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView imageView;
    public final AppCompatTextView textOne;
    public final View divider;

    public final View vReadStatus;
    /**
     * The root view goes to ViewDataBinding along with 0 observable fields, while rootLayout is
     * stored from its own parameter.
     */
    public ProfileRowBinding(DataBindingComponent component, View rootView, ConstraintLayout rootLayout, AppCompatImageView imageView, AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree, View divider) {
        super(component, rootView, 0);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.divider = divider;
        this.vReadStatus = divider;
    }
}
