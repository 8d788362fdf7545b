/*
 * Abstract binding that keeps the views of a form layout with panels, icons, a spinner and labels
 * as public fields for subclasses and callers. The constructor stores eleven views and leaves
 * tvTestMsg for subclasses to set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerFormBindingBase extends ViewDataBinding {
    public final ConstraintLayout clTestCall;

    public final ConstraintLayout clTestMsg;

    public final AppCompatImageView ivBack;

    public final AppCompatImageView rightIcon;

    public final LinearLayout llSelectedNum;

    public final AppCompatSpinner sortSpinner;

    public final AppCompatTextView tvCountdownCall;

    public final AppCompatTextView secondLabel;

    public final AppCompatTextView thirdLabel;

    public final AppCompatTextView fourthLabel;

    public final AppCompatTextView tvTestCall;

    /**
     * Not final and not set by the constructor, so it stays null unless a subclass assigns it.
     */
    public AppCompatTextView tvTestMsg;

    public SpinnerFormBindingBase(DataBindingComponent component, View root, ConstraintLayout headerPanel, ConstraintLayout bodyPanel, AppCompatImageView leftIcon, AppCompatImageView rightIcon, LinearLayout contentRow, AppCompatSpinner sortSpinner, AppCompatTextView firstLabel, AppCompatTextView secondLabel, AppCompatTextView thirdLabel, AppCompatTextView fourthLabel, AppCompatTextView fifthLabel) {
        super(component, root, 0);
        // Parameter names differ from field names: headerPanel goes to clTestCall, bodyPanel to
        // clTestMsg, leftIcon to ivBack, contentRow to llSelectedNum, firstLabel to
        // tvCountdownCall and fifthLabel to tvTestCall.
        this.clTestCall = headerPanel;
        this.clTestMsg = bodyPanel;
        this.ivBack = leftIcon;
        this.rightIcon = rightIcon;
        this.llSelectedNum = contentRow;
        this.sortSpinner = sortSpinner;
        this.tvCountdownCall = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.tvTestCall = fifthLabel;
    }
}
