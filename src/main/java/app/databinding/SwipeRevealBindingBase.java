/*
 * Abstract binding for a list item with a swipe-to-reveal layout, three icons, four texts and two
 * plain views, plus a static inflate that builds that layout. Subclasses pass the views in
 * constructor order, and public fields keep them for callers.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;
import androidx.databinding.ViewDataBinding;

public abstract class SwipeRevealBindingBase extends ViewDataBinding {
    /**
     * Passed to ViewDataBinding as the count of observed fields, so no field listeners are
     * created.
     */
    public static final int NO_FLAGS = 0;

    public final ConstraintLayout clNumberContent;

    public final AppCompatImageView ivCountry;

    public final AppCompatImageView ivNumberExchange;

    public final AppCompatImageView ivNumberAction;

    public final SwipeRevealLayout swipeLayout;

    public final AppCompatTextView tvExpiredState;

    public final AppCompatTextView tvActiveState;

    public final AppCompatTextView detailText;

    public final AppCompatTextView actionText;

    /**
     * This field and the next are typed only as View, so text-specific calls need a cast.
     */
    public final View tvNumberCancel;

    public final View tvNumberDelete;

    public SwipeRevealBindingBase(DataBindingComponent component, View root, ConstraintLayout rootLayout, AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon, SwipeRevealLayout swipeLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView detailText, AppCompatTextView actionText, View tvNumberCancel, View tvNumberDelete) {
        super(component, root, NO_FLAGS);
        this.clNumberContent = rootLayout;
        this.ivCountry = firstIcon;
        this.ivNumberExchange = secondIcon;
        this.ivNumberAction = thirdIcon;
        this.swipeLayout = swipeLayout;
        // titleText is stored as tvExpiredState and subtitleText as tvActiveState; the three icons
        // map to ivCountry, ivNumberExchange and ivNumberAction in order.
        this.tvExpiredState = titleText;
        this.tvActiveState = subtitleText;
        this.detailText = detailText;
        this.actionText = actionText;
        this.tvNumberCancel = tvNumberCancel;
        this.tvNumberDelete = tvNumberDelete;
    }

    public static SwipeRevealBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Delegates to DataBindingUtil, which returns the binding generated for this layout;
        // attachToParent decides whether the new view is added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.layout_number_otp_list_item, parent, attachToParent);
    }
}
