package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds two images and seven text views of one layout; the fields are final and set once by the
 * subclass constructor.
 */
public abstract class ProfileHeaderBinding2
    extends ViewDataBinding
{
    public static final int NONE = 0;
    public final AppCompatTextView textOne;
    public final AppCompatTextView textThree;
    public final AppCompatTextView textSeven;
    public final AppCompatTextView textFour;
    public final AppCompatTextView textTwo;
    public final AppCompatImageView imageTwo;
    public final AppCompatTextView textFive;
    public final AppCompatTextView textSix;
    public final AppCompatImageView imageOne;

    /**
     * Images come first, then texts one to seven. All the texts share one type, so passing them
     * out of order compiles and binds the wrong views.
     */
    public ProfileHeaderBinding2(DataBindingComponent component, View rootView, AppCompatImageView imageOne, AppCompatImageView imageTwo, AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree, AppCompatTextView textFour, AppCompatTextView textFive, AppCompatTextView textSix, AppCompatTextView textSeven) {
        super(component, rootView, 0);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
    }
}
