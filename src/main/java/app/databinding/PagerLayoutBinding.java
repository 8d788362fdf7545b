/*
 * Stores the views of a pager screen for the data-binding library. A subclass such as
 * PagerFragmentBinding passes thirteen views in a fixed order, and the constructor keeps each
 * under two or three field names. The three ConstraintLayouts carry the most names: labelLayout is
 * also clMonthlyPlan and rootLayout, and the second layout is rootView and clWeeklyPlan. The third
 * is firstLayout, clYearlyPlan and footerLayout. Since every field is final, the aliases cannot
 * drift apart, and a change made through one name shows through the others.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PagerLayoutBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout labelLayout;

    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final androidx.constraintlayout.widget.ConstraintLayout firstLayout;

    public final androidx.appcompat.widget.AppCompatImageView arrowImage;

    public final android.widget.LinearLayout tabLayout;

    public final androidx.appcompat.widget.AppCompatTextView cardText;

    public final androidx.appcompat.widget.AppCompatTextView dataText;

    public final androidx.appcompat.widget.AppCompatTextView toolText;

    public final androidx.appcompat.widget.AppCompatTextView menuText;

    public final androidx.appcompat.widget.AppCompatTextView listText;

    public final androidx.appcompat.widget.AppCompatTextView navText;

    public final androidx.appcompat.widget.AppCompatTextView nextText;

    public final androidx.viewpager2.widget.ViewPager2 pagerView;

    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    public final androidx.appcompat.widget.AppCompatTextView tvPrivacyPolicy;
    public final androidx.appcompat.widget.AppCompatTextView tvTermsOfUse;
    public final androidx.appcompat.widget.AppCompatTextView tvIapAction;
    public final androidx.constraintlayout.widget.ConstraintLayout clYearlyPlan;
    public final androidx.constraintlayout.widget.ConstraintLayout clWeeklyPlan;
    public final androidx.constraintlayout.widget.ConstraintLayout clMonthlyPlan;
    public final android.widget.LinearLayout tabContainer;
    public final androidx.viewpager2.widget.ViewPager2 pager;
    public final androidx.appcompat.widget.AppCompatTextView detailText;
    public final androidx.appcompat.widget.AppCompatTextView dateText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatTextView actionText;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The layout and layout2 parameters are stored under different names than they arrive with.
     * This order must match the cast list in each subclass call, and same-typed arguments swapped
     * by mistake still compile.
     */
    public PagerLayoutBinding(DataBindingComponent bindingComponent, View root_, androidx.constraintlayout.widget.ConstraintLayout labelLayout, androidx.constraintlayout.widget.ConstraintLayout layout, androidx.constraintlayout.widget.ConstraintLayout layout2, androidx.appcompat.widget.AppCompatImageView arrowImage, android.widget.LinearLayout tabLayout, androidx.appcompat.widget.AppCompatTextView cardText, androidx.appcompat.widget.AppCompatTextView dataText, androidx.appcompat.widget.AppCompatTextView toolText, androidx.appcompat.widget.AppCompatTextView menuText, androidx.appcompat.widget.AppCompatTextView listText, androidx.appcompat.widget.AppCompatTextView navText, androidx.appcompat.widget.AppCompatTextView nextText, androidx.viewpager2.widget.ViewPager2 pagerView) {
        // Passes 0 observable local fields, so no field listeners are created.
        super(bindingComponent, root_, 0);
        this.labelLayout = labelLayout;
        // rootView is the layout parameter, not the root_ view handed to the superclass.
        this.rootView = layout;
        this.firstLayout = layout2;
        this.arrowImage = arrowImage;
        this.tabLayout = tabLayout;
        this.cardText = cardText;
        this.dataText = dataText;
        this.toolText = toolText;
        this.menuText = menuText;
        this.listText = listText;
        this.navText = navText;
        this.nextText = nextText;
        this.pagerView = pagerView;
        // The remaining aliases follow, for example tvIapAction is cardText, tvPrivacyPolicy is
        // menuText and pager is pagerView.
        this.ivClose = arrowImage;
        this.tvPrivacyPolicy = menuText;
        this.tvTermsOfUse = listText;
        this.tvIapAction = cardText;
        this.clYearlyPlan = layout2;
        this.clWeeklyPlan = layout;
        this.clMonthlyPlan = labelLayout;
        this.tabContainer = tabLayout;
        this.pager = pagerView;
        this.detailText = toolText;
        this.dateText = dataText;
        this.subtitleText = navText;
        this.actionText = nextText;
        // footerLayout and rootLayout repeat views already aliased above, giving layout2 and
        // labelLayout their third names.
        this.footerLayout = layout2;
        this.rootLayout = labelLayout;
    }
}
