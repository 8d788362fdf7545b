/*
 * Abstract binding holding five panels and six labels, some of them exposed under two names, plus
 * a static inflate for its layout. Subclasses pass the views through the constructor in a fixed
 * order.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class StatsBindingBase extends ViewDataBinding {
    public final ConstraintLayout firstPanel;

    public final ConstraintLayout secondPanel;

    public final ConstraintLayout thirdPanel;

    public final ConstraintLayout fourthPanel;

    public final ConstraintLayout fifthPanel;

    public final AppCompatTextView firstLabel;

    public final AppCompatTextView secondLabel;

    public final AppCompatTextView thirdLabel;

    public final AppCompatTextView fourthLabel;

    public final AppCompatTextView fifthLabel;

    public final AppCompatTextView sixthLabel;

    /**
     * These six fields alias earlier ones: clCredit1300 through clCredit950 and clCreditAds refer
     * to the same objects as firstPanel through fifthPanel, and tvCredits refers to sixthLabel.
     */
    public final ConstraintLayout clCredit1300;
    public final ConstraintLayout clCredit300;
    public final ConstraintLayout clCredit900;
    public final ConstraintLayout clCredit950;
    public final ConstraintLayout clCreditAds;
    public final AppCompatTextView tvCredits;
    public StatsBindingBase(DataBindingComponent component, View root, ConstraintLayout firstPanel, ConstraintLayout secondPanel, ConstraintLayout thirdPanel, ConstraintLayout fourthPanel, ConstraintLayout fifthPanel, AppCompatTextView firstLabel, AppCompatTextView secondLabel, AppCompatTextView thirdLabel, AppCompatTextView fourthLabel, AppCompatTextView fifthLabel, AppCompatTextView sixthLabel) {
        super(component, root, 0);
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.fifthPanel = fifthPanel;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        // Assigning the same parameters twice makes both names point at one view, so a change
        // through either name shows through the other.
        this.clCredit1300 = firstPanel;
        this.clCredit300 = secondPanel;
        this.clCredit900 = thirdPanel;
        this.clCredit950 = fourthPanel;
        this.clCreditAds = fifthPanel;
        this.tvCredits = sixthLabel;
    }

    public static StatsBindingBase inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the returned root view is detached and has no
        // parent layout params; the caller must add it to a window or parent.
        return DataBindingUtil.inflate(inflater, R.layout.activity_creadit_iap, null, false);
    }
}
