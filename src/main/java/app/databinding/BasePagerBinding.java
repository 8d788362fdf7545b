/*
 * Holds typed references to a screen built around a ViewPager2: three ConstraintLayouts, two
 * images, a LinearLayout, ten text views and the pager. The constructor receives the views by
 * position and stores each in a generic field. It then sets the screen-specific names declared at
 * the top of the class to some of the same objects. Each alias and its generic field are one
 * reference, so either name may be used.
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

public abstract class BasePagerBinding extends ViewDataBinding {
    public final AppCompatImageView ivClose;
    public final AppCompatTextView tvPrivacyPolicy;
    public final AppCompatTextView tvTermsOfUse;
    public final AppCompatTextView tvIapAction;
    public final ConstraintLayout clWeeklyPlan;
    public final ConstraintLayout clYearlyPlan;
    public final AppCompatImageView ivSwitch;
    public final LinearLayout llIndicator;
    public final ConstraintLayout clTrialSwitch;
    public final AppCompatTextView yearlyPriceView;
    public final AppCompatTextView tvCancelAnytime;

    /**
     * The text parameters are numbered by position, not by role: textOne becomes titleView,
     * textTwo subtitleView, and so on down to textTen as extraView.
     */
    public BasePagerBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout topLayout, ConstraintLayout middleLayout, ConstraintLayout bottomLayout, AppCompatImageView imageOne, AppCompatImageView imageTwo, LinearLayout  listPanel, AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree, AppCompatTextView textFour, AppCompatTextView textFive, AppCompatTextView textSix, AppCompatTextView textSeven, AppCompatTextView textEight, AppCompatTextView textNine, AppCompatTextView textTen, ViewPager2 viewPager) {
        super(bindingComponent, root, 0);
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.listPanel = listPanel;
        this.titleView = textOne;
        this.subtitleView = textTwo;
        this.valueView = textThree;
        this.labelView = textFour;
        this.detailView = textFive;
        this.noteView = textSix;
        this.statusView = textSeven;
        this.countView = textEight;
        this.footerView = textNine;
        this.extraView = textTen;
        this.viewPager = viewPager;
        // Each alias reads a constructor parameter, so it holds whatever view the subclass passed
        // in that position. For instance, textSeven ends up as both statusView and
        // tvPrivacyPolicy, and textFour as both labelView and tvIapAction.
        this.ivClose = imageOne;
        this.tvPrivacyPolicy = textSeven;
        this.tvTermsOfUse = textEight;
        this.tvIapAction = textFour;
        this.clWeeklyPlan = middleLayout;
        this.clYearlyPlan = bottomLayout;
        this.ivSwitch = imageTwo;
        this.llIndicator = listPanel;
        this.clTrialSwitch = topLayout;
        // yearlyPriceView shares textTwo with subtitleView, and tvCancelAnytime shares textTen
        // with extraView.
        this.yearlyPriceView = textTwo;
        this.tvCancelAnytime = textTen;
    }
    public final ConstraintLayout topLayout;
    public final ConstraintLayout middleLayout;
    public final ConstraintLayout bottomLayout;
    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageTwo;
    public final LinearLayout listPanel;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView valueView;
    public final AppCompatTextView labelView;
    public final AppCompatTextView detailView;
    public final AppCompatTextView noteView;
    public final AppCompatTextView statusView;
    public final AppCompatTextView countView;
    public final AppCompatTextView footerView;
    public final AppCompatTextView extraView;
    public final ViewPager2 viewPager;

}
