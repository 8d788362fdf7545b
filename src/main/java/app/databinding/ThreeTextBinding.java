/*
 * Abstract base keeping one image view and two text views passed in by a subclass, with no
 * observable fields tracked.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView ivStatus;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    public ThreeTextBinding(DataBindingComponent bindingComponent, View root
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
    ) {
        super(bindingComponent, root, 0);
        // The constructor parameter iconImage is stored in the field ivStatus, so the image is
        // read through ivStatus.
        this.ivStatus = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
