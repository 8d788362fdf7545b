/*
 * Holds typed references to two images and seven text views of an inflated layout, and gives each
 * one a second name that points at the same object. inflate builds fragment_auth_id_step1 through
 * DataBindingUtil and returns it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synerix.talk.now.android.R;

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
    // Names the screens read, set to the same views as the fields above.
    public final AppCompatImageView ivAuthIcon;
    public final AppCompatImageView ivClose;
    public final AppCompatTextView tvAuthIdFeedback;
    public final AppCompatTextView tvAuthStatus;
    public final AppCompatTextView tvContinue;
    public final AppCompatTextView tvAuthTitle;
    public final AppCompatTextView tvAuthDesc;
    public final AppCompatTextView tvSkip;
    public final AppCompatTextView tvTermsOfUse;

    /**
     * The argument order is images one and two, then texts one to seven, and
     * ProfileHeaderFullBindingImpl relies on this order when it casts its slots. All the text
     * parameters share a type, so a misordered call still compiles.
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
        // Aliases read the fields assigned above, so they must stay below them. ivAuthIcon is
        // imageOne, ivClose imageTwo, tvAuthIdFeedback textOne, tvAuthStatus textTwo, tvContinue
        // textThree, tvAuthTitle textFour, tvAuthDesc textFive, tvSkip textSix and tvTermsOfUse
        // textSeven.
        this.ivAuthIcon = this.imageOne;
        this.ivClose = this.imageTwo;
        this.tvAuthIdFeedback = this.textOne;
        this.tvAuthStatus = this.textTwo;
        this.tvContinue = this.textThree;
        this.tvAuthTitle = this.textFour;
        this.tvAuthDesc = this.textFive;
        this.tvSkip = this.textSix;
        this.tvTermsOfUse = this.textSeven;
    }

    /**
     * The result is typed as this class, so the layout's binding must be this class or a subclass,
     * or a ClassCastException is thrown. attachToRoot chooses whether the new view joins root.
     */
    public static ProfileHeaderBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_auth_id_step1, root, attachToRoot);
    }
}
