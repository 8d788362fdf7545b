/*
 * Holds typed references to an image, a LinearLayout and five text views of an inflated layout.
 * Five of them are exposed again under second names that point at the same objects.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerItemBinding
    extends ViewDataBinding
{
    public final AppCompatTextView textThree;
    public final LinearLayout containerLayout;
    public final AppCompatTextView textTwo;
    public final AppCompatTextView textFour;
    public final AppCompatImageView imageOne;
    public final AppCompatTextView textOne;
    public final AppCompatTextView textFive;

    public final AppCompatImageView ivClose;
    public final AppCompatTextView tvPrivacyPolicy;
    public final AppCompatTextView tvTermsOfUse;
    public final AppCompatTextView tvIapAction;
    public final LinearLayout llPrivileges;
    public ContainerItemBinding(DataBindingComponent component, View rootView, AppCompatImageView imageOne, LinearLayout containerLayout, AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree, AppCompatTextView textFour, AppCompatTextView textFive) {
        super(component, rootView, 0);
        this.imageOne = imageOne;
        this.containerLayout = containerLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        // Each alias is the same object as its source: ivClose is imageOne, tvPrivacyPolicy is
        // textTwo, tvTermsOfUse is textFour, tvIapAction is textOne and llPrivileges is
        // containerLayout. textThree and textFive have only one name.
        this.ivClose = imageOne;
        this.tvPrivacyPolicy = textTwo;
        this.tvTermsOfUse = textFour;
        this.tvIapAction = textOne;
        this.llPrivileges = containerLayout;
    }
}
