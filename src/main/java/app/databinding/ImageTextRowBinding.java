package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import j0.b_2;
import j0.d_2;

/**
 * Two images around a text label. Subclasses choose which mapped slot fills each of left, right
 * and label.
 */
public abstract class ImageTextRowBinding extends d_2 {
    public final AppCompatImageView leftImage;

    public final AppCompatImageView rightImage;

    public final AppCompatTextView label;

    public ImageTextRowBinding(b_2 dataBindingComponent, 
                              View root, 
                              AppCompatImageView leftImage, 
                              AppCompatImageView rightImage, 
                              AppCompatTextView label) {
        super(dataBindingComponent, root, 0);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.label = label;
    }
}
