/*
 * Abstract base holding a ConstraintLayout, an image view and seven text views handed over by a
 * subclass constructor. Besides the nine primary fields, five more fields are filled from the same
 * arguments, so each of them refers to the same view object as one of the primary fields. Zero
 * observable fields are registered with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileBinding extends ViewDataBinding {
    /**
     * Holds the first constructor argument, which need not be the layout's root view;
     * SpacedProfileBinding passes slot 5 here.
     */
    public final ConstraintLayout root;
    public final AppCompatImageView icon;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView valueView;
    public final AppCompatTextView captionView;
    public final AppCompatTextView detailView;
    public final AppCompatTextView footerView;
    public final AppCompatTextView badgeView;

    public final AppCompatTextView tvOriginPrice;
    public final AppCompatImageView ivDiscount;
    public final ConstraintLayout layoutContent;
    public final AppCompatTextView tvSwitchSubPlan;
    public final AppCompatTextView tvUpgradeNow;
    public ProfileBinding(
            DataBindingComponent dataBindingComponent, 
            View view, 
            ConstraintLayout constraintLayout,
            AppCompatImageView appCompatImageView, 
            AppCompatTextView appCompatTextView, 
            AppCompatTextView appCompatTextView2, 
            AppCompatTextView appCompatTextView3, 
            AppCompatTextView appCompatTextView4, 
            AppCompatTextView appCompatTextView5, 
            AppCompatTextView appCompatTextView6, 
            AppCompatTextView appCompatTextView7) {
        super(dataBindingComponent, view, 0);
        this.root = constraintLayout;
        this.icon = appCompatImageView;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
        this.valueView = appCompatTextView3;
        this.captionView = appCompatTextView4;
        this.detailView = appCompatTextView5;
        this.footerView = appCompatTextView6;
        this.badgeView = appCompatTextView7;
        // These five assignments reuse arguments: tvOriginPrice is the same view as subtitleView,
        // ivDiscount as icon, layoutContent as root, tvSwitchSubPlan as captionView and
        // tvUpgradeNow as badgeView. A change through either name therefore affects one view.
        this.tvOriginPrice = appCompatTextView2;
        this.ivDiscount = appCompatImageView;
        this.layoutContent = constraintLayout;
        this.tvSwitchSubPlan = appCompatTextView4;
        this.tvUpgradeNow = appCompatTextView7;
    }
}
