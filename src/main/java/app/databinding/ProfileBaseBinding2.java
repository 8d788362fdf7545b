/*
 * Holds two image views and six text views of one layout, and gives each of the eight a second,
 * screen-facing name. The constructor assigns the plain fields and the aliases from the same
 * parameters, so every alias is the very object its plain field holds.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileBaseBinding2 extends ViewDataBinding {
    public final AppCompatImageView image1;
    public final AppCompatImageView image2;
    public final AppCompatTextView text1;
    public final AppCompatTextView text2;
    public final AppCompatTextView text3;
    public final AppCompatTextView text4;
    public final AppCompatTextView text5;
    public final AppCompatTextView text6;

    public final AppCompatImageView ivClose;
    public final AppCompatImageView ivTopBanner;
    public final AppCompatTextView tvIapAction;
    public final AppCompatTextView tvPrivacyPolicy;
    public final AppCompatTextView tvTermsOfUse;
    public final AppCompatTextView tvYearlyPrice;
    public final AppCompatTextView tvWeeklyPrice;
    public final AppCompatTextView tvSeeOtherPlans;
    /**
     * Pairs by position: img1 and img2 become ivClose and ivTopBanner, and text1 to text6 become
     * tvIapAction, tvYearlyPrice, tvWeeklyPrice, tvPrivacyPolicy, tvSeeOtherPlans and
     * tvTermsOfUse. Same-typed text arguments passed out of order still compile, so the caller's
     * order is the only guard.
     */
    public ProfileBaseBinding2(DataBindingComponent dataBindingComponent, View view, AppCompatImageView img1, AppCompatImageView img2, AppCompatTextView text1, AppCompatTextView text2, AppCompatTextView text3, AppCompatTextView text4, AppCompatTextView text5, AppCompatTextView text6) {
        super(dataBindingComponent, view, 0);
        this.image1 = img1;
        this.image2 = img2;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.ivClose = img1;
        this.ivTopBanner = img2;
        this.tvIapAction = text1;
        this.tvPrivacyPolicy = text4;
        this.tvTermsOfUse = text6;
        this.tvYearlyPrice = text2;
        this.tvWeeklyPrice = text3;
        this.tvSeeOtherPlans = text5;
    }
}
