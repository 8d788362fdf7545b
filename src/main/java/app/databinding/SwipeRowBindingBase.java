/*
 * Abstract binding for a list row with a swipe-to-reveal layout, eight icons, six texts and a
 * separator view, plus a static inflate for that layout. SwipeCardBinding is one subclass. It
 * supplies all seventeen views through the constructor, which stores them in public final fields.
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

public abstract class SwipeRowBindingBase extends ViewDataBinding {
    /**
     * Reports zero observed fields to ViewDataBinding, so no listener slots are set up.
     */
    public static final int NO_FLAGS = 0;

    public final ConstraintLayout clNumberContent;

    public final AppCompatImageView ivCountry;

    public final AppCompatImageView ivNumberInUse;

    public final AppCompatImageView ivExpiredNumberShare;

    public final AppCompatImageView ivExpiredNumberEdit;

    public final AppCompatImageView ivExpiredNumberDelete;

    public final AppCompatImageView ivNumberSwitch;

    public final AppCompatImageView ivNumberShare;

    public final AppCompatImageView ivNumberEdit;

    public final SwipeRevealLayout swipeLayout;

    public final AppCompatTextView tagText;

    public final AppCompatTextView tvCount;

    public final AppCompatTextView tvCount2;

    public final AppCompatTextView priceText;

    public final AppCompatTextView badgeText;

    public final AppCompatTextView tvExpiringTips;

    public final View separatorView;

    public SwipeRowBindingBase(DataBindingComponent component, View root, ConstraintLayout rootLayout, AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon, AppCompatImageView fourthIcon, AppCompatImageView fifthIcon, AppCompatImageView sixthIcon, AppCompatImageView seventhIcon, AppCompatImageView eighthIcon, SwipeRevealLayout swipeLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView detailText, AppCompatTextView priceText, AppCompatTextView badgeText, AppCompatTextView captionText, View separatorView) {
        super(component, root, NO_FLAGS);
        this.clNumberContent = rootLayout;
        // The eight icon parameters fill ivCountry, ivNumberInUse, the three ivExpiredNumber
        // fields, then ivNumberSwitch, ivNumberShare and ivNumberEdit in that order; swapping two
        // arguments would swap the fields without error, since all share one type.
        this.ivCountry = firstIcon;
        this.ivNumberInUse = secondIcon;
        this.ivExpiredNumberShare = thirdIcon;
        this.ivExpiredNumberEdit = fourthIcon;
        this.ivExpiredNumberDelete = fifthIcon;
        this.ivNumberSwitch = sixthIcon;
        this.ivNumberShare = seventhIcon;
        this.ivNumberEdit = eighthIcon;
        this.swipeLayout = swipeLayout;
        // titleText, subtitleText and detailText become tagText, tvCount and tvCount2, and
        // captionText becomes tvExpiringTips.
        this.tagText = titleText;
        this.tvCount = subtitleText;
        this.tvCount2 = detailText;
        this.priceText = priceText;
        this.badgeText = badgeText;
        this.tvExpiringTips = captionText;
        this.separatorView = separatorView;
    }

    public static SwipeRowBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflated row is added to parent; with false, parent only
        // supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.layout_number_list_item, parent, attachToParent);
    }
}
