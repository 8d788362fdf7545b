/*
 * Holds ten views of one layout, each under a generic name and some also under a screen-specific
 * name, so callers can use either. The constructor stores its arguments and passes 0 to
 * ViewDataBinding, so no observable field of this binding is tracked. A subclass supplies the
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ExtendedBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView imageView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView detailText;

    public final View dividerView;

    public final AppCompatTextView valueText;
    public final AppCompatTextView extraText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView footerText;


    public final AppCompatTextView tvThenPrice;
    public final AppCompatImageView ivClose;
    public final AppCompatTextView tvPrivacyPolicy;
    public final AppCompatTextView tvTermsOfUse;
    public final ConstraintLayout btnBuyAction;
    public ExtendedBaseBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout authLayout, AppCompatImageView head, AppCompatTextView headText, AppCompatTextView headSubtext, AppCompatTextView content, AppCompatTextView value, AppCompatTextView divider, AppCompatTextView divider3, AppCompatTextView divider2, View divider1) {
        // The third argument is the number of locally observed fields; with 0, no field can be
        // registered for change callbacks.
        super(bindingComponent, view, 0);

        this.rootLayout = authLayout;
        this.imageView = head;
        this.titleText = headText;

        this.subtitleText = headSubtext;
        this.detailText = content;
        this.valueText = value;

        this.extraText = divider;
        this.statusText = divider3;
        this.footerText = divider2;

        this.dividerView = divider1;
        // tvThenPrice and statusText are the same divider3 view, so text set through one name
        // shows under the other.
        this.tvThenPrice = divider3;
        // ivClose, tvPrivacyPolicy, tvTermsOfUse and btnBuyAction alias imageView, detailText,
        // valueText and rootLayout, in that order. titleText, subtitleText, extraText, footerText
        // and dividerView have one name only.
        this.ivClose = head;
        this.tvPrivacyPolicy = content;
        this.tvTermsOfUse = value;
        this.btnBuyAction = authLayout;
    }
}
