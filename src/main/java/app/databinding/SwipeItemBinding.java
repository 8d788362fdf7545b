/*
 * Holds typed references to the views of a swipeable row: a SwipeRevealLayout, a content
 * ConstraintLayout, a CircleImageView, three images, three texts and a divider View. Three of
 * these get second names that alias the same objects. inflate builds layout_history_item through
 * DataBindingUtil and returns it as this type.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class SwipeItemBinding
    extends ViewDataBinding
{
    public static final int NONE = 0;
    public final AppCompatTextView textTwo;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView textOne;
    public final SwipeRevealLayout swipeLayout;
    public final AppCompatImageView imageTwo;
    public final AppCompatImageView imageOne;
    public final CircleImageView circleImage;
    public final AppCompatTextView textThree;
    public final View divider;
    public final AppCompatImageView imageThree;
    /** The names HistoryFragment reads: the delete and info buttons and the row content. */
    public final AppCompatImageView ivHistoryDelete;
    public final AppCompatImageView ivHistoryInfo;
    public final ConstraintLayout clHistoryContent;

    /**
     * The argument order is layout, circle image, images one to three, swipe layout, texts one to
     * three, then divider. SwipeItemBindingImpl casts its slots in exactly this order.
     */
    public SwipeItemBinding(DataBindingComponent component, View rootView, ConstraintLayout rootLayout, CircleImageView circleImage, AppCompatImageView imageOne, AppCompatImageView imageTwo, AppCompatImageView imageThree, SwipeRevealLayout swipeLayout, AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree, View divider) {
        super(component, rootView, 0);
        this.rootLayout = rootLayout;
        this.circleImage = circleImage;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.swipeLayout = swipeLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.divider = divider;
        // ivHistoryDelete is imageOne, ivHistoryInfo is imageThree and clHistoryContent is
        // rootLayout; imageTwo has only its own name.
        this.ivHistoryDelete = imageOne;
        this.ivHistoryInfo = imageThree;
        this.clHistoryContent = rootLayout;
    }

    /**
     * If a different binding class is registered for that layout, the returned value fails the
     * cast to this type.
     */
    public static SwipeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_history_item, root, attachToRoot);
    }
}
