package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import j0.b_2;
import j0.d_2;

/**
 * Base for a swipeable row: a content layout, two icons, the SwipeRevealLayout, an action label
 * and a background view.
 */
public abstract class SwipeRowBinding extends d_2 {

    public static final int includeIndex;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;

    public final SwipeRevealLayout swipeLayout;

    public final AppCompatTextView actionLabel;
    public final View backgroundView;


    static {
        includeIndex = 0;
    }

    /**
     * leftIcon and rightIcon share a type, so the compiler will not catch them passed in swapped
     * order.
     */
    public SwipeRowBinding(b_2 diComponent, View root, ConstraintLayout contentLayout,
                           AppCompatImageView leftIcon, AppCompatImageView rightIcon,
                           SwipeRevealLayout swipeLayout,
                           AppCompatTextView actionLabel, View backgroundView) {
        super(diComponent, root, includeIndex);
        this.contentLayout = contentLayout;

        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;

        this.swipeLayout = swipeLayout;

        this.actionLabel = actionLabel;
        this.backgroundView = backgroundView;
    }

}
