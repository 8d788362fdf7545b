/*
 * Holds the thirteen views of a pager screen: two ConstraintLayouts, two image views, a
 * LinearLayout, seven text views and a ViewPager2, stored under generic names from the
 * constructor. Several of them are also stored under screen-specific names that alias the same
 * objects, so handlers may use either name and see the same view.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PagerBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout layoutTop;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutBottom;

    public final androidx.appcompat.widget.AppCompatImageView iconLeft;

    public final androidx.appcompat.widget.AppCompatImageView iconRight;

    public final android.widget.LinearLayout containerLinear;

    public final androidx.appcompat.widget.AppCompatTextView labelFirst;

    public final androidx.appcompat.widget.AppCompatTextView labelSecond;

    public final androidx.appcompat.widget.AppCompatTextView labelThird;

    public final androidx.appcompat.widget.AppCompatTextView labelFourth;

    public final androidx.appcompat.widget.AppCompatTextView labelFifth;

    public final androidx.appcompat.widget.AppCompatTextView labelSixth;

    public final androidx.appcompat.widget.AppCompatTextView labelSeventh;

    public final androidx.viewpager2.widget.ViewPager2 pager;

    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    public final androidx.appcompat.widget.AppCompatImageView ivSwitch;
    public final androidx.appcompat.widget.AppCompatTextView tvPrivacyPolicy;
    public final androidx.appcompat.widget.AppCompatTextView tvTermsOfUse;
    public final androidx.appcompat.widget.AppCompatTextView tvIapAction;
    public final androidx.constraintlayout.widget.ConstraintLayout clWeeklyPlan;
    public final androidx.constraintlayout.widget.ConstraintLayout clYearlyPlan;
    /**
     * Order is fixed by type: t0 and t1 are ConstraintLayouts, t2 and t3 images, t4 a
     * LinearLayout, t5 to t11 text views and t12 the ViewPager2.
     */
    public PagerBinding(DataBindingComponent bindingComponent, View root
        , androidx.constraintlayout.widget.ConstraintLayout t0
, androidx.constraintlayout.widget.ConstraintLayout t1
, androidx.appcompat.widget.AppCompatImageView t2
, androidx.appcompat.widget.AppCompatImageView t3
, android.widget.LinearLayout t4
, androidx.appcompat.widget.AppCompatTextView t5
, androidx.appcompat.widget.AppCompatTextView t6
, androidx.appcompat.widget.AppCompatTextView t7
, androidx.appcompat.widget.AppCompatTextView t8
, androidx.appcompat.widget.AppCompatTextView t9
, androidx.appcompat.widget.AppCompatTextView t10
, androidx.appcompat.widget.AppCompatTextView t11
, androidx.viewpager2.widget.ViewPager2 t12
        ) {
        // The 0 means there are no observable local fields for ViewDataBinding to track.
        super(bindingComponent, root, 0);
        this.layoutTop = t0;
        this.layoutBottom = t1;
        this.iconLeft = t2;
        this.iconRight = t3;
        this.containerLinear = t4;
        this.labelFirst = t5;
        this.labelSecond = t6;
        this.labelThird = t7;
        this.labelFourth = t8;
        this.labelFifth = t9;
        this.labelSixth = t10;
        this.labelSeventh = t11;
        this.pager = t12;
        // Alias map: ivClose is t2 and ivSwitch is t3; tvIapAction is t6 (labelSecond);
        // tvPrivacyPolicy and tvTermsOfUse are t8 and t9 (labelFourth, labelFifth); clWeeklyPlan
        // is t0 and clYearlyPlan is t1. t4, t5, t7, t10, t11 and t12 have only generic names.
        this.ivClose = t2;
        this.ivSwitch = t3;
        this.tvPrivacyPolicy = t8;
        this.tvTermsOfUse = t9;
        this.tvIapAction = t6;
        this.clWeeklyPlan = t0;
        this.clYearlyPlan = t1;
    }
}
