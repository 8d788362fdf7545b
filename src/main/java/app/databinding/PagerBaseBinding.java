/*
 * Holds typed references to two constraint layouts, two image views, a LinearLayout, seven text
 * views and a ViewPager2 of one screen, and gives seven of them a second name. The aliases are set
 * straight from the constructor parameters, so each alias and its plain field share one object.
 * nameText, phoneText, statusText, countText, tabBar and pager have no alias.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PagerBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView avatarImage;
    public final AppCompatImageView badgeImage;
    public final LinearLayout tabBar;
    public final AppCompatTextView nameText;
    public final AppCompatTextView emailText;
    public final AppCompatTextView phoneText;
    public final AppCompatTextView addressText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView countText;
    public final ViewPager2 pager;

    public final ConstraintLayout clWeeklyPlan;
    public final ConstraintLayout clYearlyPlan;
    public final AppCompatImageView ivClose;
    public final AppCompatImageView ivSwitch;
    public final AppCompatTextView tvIapAction;
    public final AppCompatTextView tvPrivacyPolicy;
    public final AppCompatTextView tvTermsOfUse;
    /**
     * Pairs by parameter: main is rootLayout and clWeeklyPlan, content is contentLayout and
     * clYearlyPlan, and img1 and img2 are also ivClose and ivSwitch. text2 is emailText and
     * tvIapAction, text4 is addressText and tvPrivacyPolicy, and text5 is dateText and
     * tvTermsOfUse.
     */
    public PagerBaseBinding(DataBindingComponent dataBindingComponent, View root, ConstraintLayout main, ConstraintLayout content, AppCompatImageView img1, AppCompatImageView img2, LinearLayout tab, AppCompatTextView text1, AppCompatTextView text2, AppCompatTextView text3, AppCompatTextView text4, AppCompatTextView text5, AppCompatTextView text6, AppCompatTextView text7, ViewPager2 viewPager) {
        // Zero observed fields, so nothing in this binding is watched for changes.
        super(dataBindingComponent, root, 0);
        this.rootLayout = main;
        this.contentLayout = content;
        this.avatarImage = img1;
        this.badgeImage = img2;
        this.tabBar = tab;
        this.nameText = text1;
        this.emailText = text2;
        this.phoneText = text3;
        this.addressText = text4;
        this.dateText = text5;
        this.statusText = text6;
        this.countText = text7;
        this.pager = viewPager;
        // These read parameters rather than fields, so their place relative to the base
        // assignments does not affect what they hold.
        this.clWeeklyPlan = main;
        this.clYearlyPlan = content;
        this.ivClose = img1;
        this.ivSwitch = img2;
        this.tvIapAction = text2;
        this.tvPrivacyPolicy = text4;
        this.tvTermsOfUse = text5;
    }
}
