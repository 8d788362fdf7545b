/*
 * Abstract base that keeps two image views and one text label handed over by a subclass
 * constructor, and registers zero observable fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextRowBinding extends ViewDataBinding {
    public final AppCompatImageView leftImage;

    public final AppCompatImageView rightImage;

    public final AppCompatTextView label;

    public ImageTextRowBinding(DataBindingComponent dataBindingComponent, 
                              View root, 
                              AppCompatImageView leftImage, 
                              AppCompatImageView rightImage, 
                              AppCompatTextView label) {
        super(dataBindingComponent, root, 0);
        // Assigned in argument order; ImagePairBinding2 passes slots 1, 3 and 2, so its label is
        // slot 2.
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.label = label;
    }
}
