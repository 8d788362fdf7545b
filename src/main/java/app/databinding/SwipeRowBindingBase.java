package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one swipeable row's views: the inner layout, eight icons, the swipe container, six texts
 * and a separator. Every field is final and set once, in parameter order.
 */
public abstract class SwipeRowBindingBase extends ViewDataBinding {
    /**
     * Passed as the third superclass constructor argument. Sibling bases pass a literal 0 in the
     * same place.
     */
    public static final int NO_FLAGS = 0;

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView firstIcon;

    public final AppCompatImageView secondIcon;

    public final AppCompatImageView thirdIcon;

    public final AppCompatImageView fourthIcon;

    public final AppCompatImageView fifthIcon;

    public final AppCompatImageView sixthIcon;

    public final AppCompatImageView seventhIcon;

    public final AppCompatImageView eighthIcon;

    public final SwipeRevealLayout swipeLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView detailText;

    public final AppCompatTextView priceText;

    public final AppCompatTextView badgeText;

    public final AppCompatTextView captionText;

    public final View separatorView;

    /**
     * Icons and texts each share one type, so swapping two arguments still compiles but binds the
     * wrong view to a field.
     */
    public SwipeRowBindingBase(DataBindingComponent component, View root, ConstraintLayout rootLayout, AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon, AppCompatImageView fourthIcon, AppCompatImageView fifthIcon, AppCompatImageView sixthIcon, AppCompatImageView seventhIcon, AppCompatImageView eighthIcon, SwipeRevealLayout swipeLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView detailText, AppCompatTextView priceText, AppCompatTextView badgeText, AppCompatTextView captionText, View separatorView) {
        super(component, root, NO_FLAGS);
        this.rootLayout = rootLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.seventhIcon = seventhIcon;
        this.eighthIcon = eighthIcon;
        this.swipeLayout = swipeLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.priceText = priceText;
        this.badgeText = badgeText;
        this.captionText = captionText;
        this.separatorView = separatorView;
    }
}
