/*
 * Holds one image and five text views, and exposes each of them under a second name as well.
 * Subclasses find the views and pass them to the constructor. The constructor stores each view
 * under both names and tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextsBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    public final AppCompatTextView thirdText;
    public final AppCompatTextView fourthText;
    public final AppCompatTextView fifthText;

    
    /**
     * The aliases do not follow argument order: tvCountdown is firstText, tvIapAction is
     * secondText, tvPrivacyPolicy is thirdText, tvTermsOfUse is fourthText and tvTopUpHere is
     * fifthText.
     */
    public final AppCompatImageView ivClose;
    public final AppCompatTextView tvTopUpHere;
    public final AppCompatTextView tvIapAction;
    public final AppCompatTextView tvPrivacyPolicy;
    public final AppCompatTextView tvTermsOfUse;
    public final AppCompatTextView tvCountdown;public ImageTextsBinding(DataBindingComponent diComponent, View root, AppCompatImageView imageView, AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatTextView fourthText, AppCompatTextView fifthText) {
        // Passing 0 means the base binding tracks no observable fields.
        super(diComponent, root, 0);
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.ivClose = imageView;
        this.tvTopUpHere = fifthText;
        this.tvIapAction = secondText;
        this.tvPrivacyPolicy = thirdText;
        this.tvTermsOfUse = fourthText;
        this.tvCountdown = firstText;
    }

}
