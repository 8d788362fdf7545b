package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import j0.b_2;
import j0.d_2;

/**
 * Two nested layouts and an icon. The fields are final and are set once, from the constructor
 * arguments in this order.
 */
public abstract class DualLayoutBinding extends d_2 {
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final AppCompatImageView icon;

    public DualLayoutBinding(b_2 dataBindingComponent, 
                                View view, 
                                ConstraintLayout constraintLayout1, 
                                ConstraintLayout constraintLayout2, 
                                AppCompatImageView appCompatImageView) {
        super(dataBindingComponent, view, 0);
        this.firstLayout = constraintLayout1;
        this.secondLayout = constraintLayout2;
        this.icon = appCompatImageView;
    }
}
