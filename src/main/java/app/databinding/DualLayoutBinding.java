/*
 * Abstract binding holding two ConstraintLayouts and an image view supplied by a subclass
 * constructor, with no inflate helper and zero observable fields registered.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DualLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final AppCompatImageView ivBack;

    public DualLayoutBinding(DataBindingComponent dataBindingComponent, 
                                View view, 
                                ConstraintLayout constraintLayout1, 
                                ConstraintLayout constraintLayout2, 
                                AppCompatImageView appCompatImageView) {
        super(dataBindingComponent, view, 0);
        // Fields are assigned in argument order, so a subclass decides which mapped view becomes
        // firstLayout, secondLayout and ivBack by the order it passes them.
        this.firstLayout = constraintLayout1;
        this.secondLayout = constraintLayout2;
        this.ivBack = appCompatImageView;
    }
}
