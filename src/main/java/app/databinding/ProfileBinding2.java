/*
 * Holds two ConstraintLayouts, an image and five text views from a subclass, stored under generic
 * names and again under aliases. getClFirstPlan and getClSecondPlan return the two layouts by
 * position, so callers can pick either one without using its alias.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileBinding2 extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout layoutPrimary;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutSecondary;

    public final androidx.appcompat.widget.AppCompatImageView iconMain;

    public final androidx.appcompat.widget.AppCompatTextView labelOne;

    public final androidx.appcompat.widget.AppCompatTextView labelTwo;

    public final androidx.appcompat.widget.AppCompatTextView labelThree;

    public final androidx.appcompat.widget.AppCompatTextView labelFour;

    public final androidx.appcompat.widget.AppCompatTextView labelFive;

    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    public final androidx.constraintlayout.widget.ConstraintLayout clYearlyPlan;
    public final androidx.constraintlayout.widget.ConstraintLayout clWeeklyPlan;
    public final androidx.appcompat.widget.AppCompatTextView tvIapAction;
    public ProfileBinding2(DataBindingComponent bindingComponent, View root
        , androidx.constraintlayout.widget.ConstraintLayout t0
, androidx.constraintlayout.widget.ConstraintLayout t1
, androidx.appcompat.widget.AppCompatImageView t2
, androidx.appcompat.widget.AppCompatTextView t3
, androidx.appcompat.widget.AppCompatTextView t4
, androidx.appcompat.widget.AppCompatTextView t5
, androidx.appcompat.widget.AppCompatTextView t6
, androidx.appcompat.widget.AppCompatTextView t7
        ) {
        super(bindingComponent, root, 0);
        this.layoutPrimary = t0;
        this.layoutSecondary = t1;
        this.iconMain = t2;
        this.labelOne = t3;
        this.labelTwo = t4;
        this.labelThree = t5;
        this.labelFour = t6;
        this.labelFive = t7;
        // Aliases: ivClose is t2 (iconMain), clWeeklyPlan is t0 (layoutPrimary), clYearlyPlan is
        // t1 (layoutSecondary) and tvIapAction is t4 (labelTwo); t3, t5, t6 and t7 have no alias.
        this.ivClose = t2;
        this.clYearlyPlan = t1;
        this.clWeeklyPlan = t0;
        this.tvIapAction = t4;
    }

    /** The weekly plan row, selected against the yearly one. */
    public androidx.constraintlayout.widget.ConstraintLayout getClFirstPlan() {
        return clWeeklyPlan;
    }

    /**
     * Returns t1, the same object as layoutSecondary; getClFirstPlan likewise returns t0.
     */
    public androidx.constraintlayout.widget.ConstraintLayout getClSecondPlan() {
        return clYearlyPlan;
    }
}
