/*
 * Declares the binding for layout_greeting_item: a SwipeRevealLayout with a content
 * ConstraintLayout, two icons, a label and a background view. Each view is stored once from the
 * constructor's arguments. inflate goes through DataBindingUtil, and no observable fields are
 * tracked.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class SwipeRowBinding extends ViewDataBinding {

    /**
     * Passed to the base constructor as the count of observable fields, so zero are tracked.
     */
    public static final int includeIndex;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;

    /**
     * In SwipeRevealBinding, this is the root view itself.
     */
    public final SwipeRevealLayout swipeLayout;

    public final AppCompatTextView actionLabel;
    public final View backgroundView;


    static {
        includeIndex = 0;
    }

    public SwipeRowBinding(DataBindingComponent diComponent, View root, ConstraintLayout contentLayout,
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

    public static SwipeRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the view is added to root; with false, root only supplies layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.layout_greeting_item, root, attachToRoot);
    }
}
