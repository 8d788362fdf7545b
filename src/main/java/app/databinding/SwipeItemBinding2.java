/*
 * Base binding for a swipe-to-reveal contact row: root layout, avatar, action text, a swipe layout
 * and two images behind it. The constructor stores each view under its own field and some again
 * under an alias, so ivContactRename is the same view as rightImage, ivContactDelete as leftImage
 * and clContactContent as rootLayout. inflate asks DataBindingUtil for the binding of
 * layout_contact_item.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SwipeItemBinding2 extends ViewDataBinding {
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    public final androidx.appcompat.widget.AppCompatTextView actionText;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatImageView leftImage;
    public final androidx.appcompat.widget.AppCompatImageView rightImage;
    public final com.chauthai.swipereveallayout.SwipeRevealLayout swipeLayout;
    /** The names ContactListFragment reads: rename and delete behind the swipe, the row content. */
    public final androidx.appcompat.widget.AppCompatImageView ivContactRename;
    public final androidx.appcompat.widget.AppCompatImageView ivContactDelete;
    public final androidx.constraintlayout.widget.ConstraintLayout clContactContent;
    public final static int sIncludeId = 0;

    /**
     * Argument order differs from field order: root layout, left image, right image, avatar, swipe
     * layout, then action text. Callers must follow this order, not the declarations.
     */
    public SwipeItemBinding2(DataBindingComponent bindingComponent, View root
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatImageView leftImage
        , androidx.appcompat.widget.AppCompatImageView rightImage
        , de.hdodenhof.circleimageview.CircleImageView avatarImage
        , com.chauthai.swipereveallayout.SwipeRevealLayout swipeLayout
        , androidx.appcompat.widget.AppCompatTextView actionText
    ) {
        // 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.avatarImage = avatarImage;
        this.actionText = actionText;
        this.rootLayout = rootLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.swipeLayout = swipeLayout;
        // Aliases, not copies: each pair of fields points at one view, so a change made through
        // either shows through both.
        this.ivContactRename = rightImage;
        this.ivContactDelete = leftImage;
        this.clContactContent = rootLayout;
    }

    public static SwipeItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to this type, so the binding registered for
        // layout_contact_item must extend it or a ClassCastException follows.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.synerix.talk.now.android.R.layout.layout_contact_item, root, attachToRoot);
    }

}
