/*
 * Holds typed references to a panel made of three ConstraintLayouts, four image views and one text
 * view. Subclasses pass the views to the constructor, which stores each once; ivClose and tvAction
 * then reuse firstImage and titleView.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BasePanelBinding extends ViewDataBinding {

    public BasePanelBinding(DataBindingComponent bindingComponent, View root
            , ConstraintLayout topLayout, ConstraintLayout middleLayout, ConstraintLayout bottomLayout, AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatImageView thirdImage, AppCompatImageView fourthImage, AppCompatTextView titleView) {
        // The 0 tells ViewDataBinding there are no observable fields for this binding to watch.
        super(bindingComponent, root, 0);
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.titleView = titleView;
        // These lines read fields set above, so they have to stay after those assignments, because
        // a blank final field cannot be read before it is assigned.
        this.ivClose = this.firstImage;
        this.tvAction = this.titleView;
    }
    public final ConstraintLayout topLayout;
    public final ConstraintLayout middleLayout;
    public final ConstraintLayout bottomLayout;
    public final AppCompatImageView firstImage;
    public final AppCompatImageView secondImage;
    public final AppCompatImageView thirdImage;
    public final AppCompatImageView fourthImage;
    public final AppCompatTextView titleView;
    // Names the screens read, set to the same views as the fields above.
    public final AppCompatImageView ivClose;
    public final AppCompatTextView tvAction;

}
