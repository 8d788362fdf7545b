package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds an icon and six texts for a counter layout.
 */
public abstract class CounterBindingBase extends ViewDataBinding {
    /**
     * Passed as the third superclass constructor argument.
     */
    public static final int NO_FLAGS = 0;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView valueText;

    public final AppCompatTextView captionText;

    public final AppCompatTextView hintText;

    public final AppCompatTextView linkText;

    /**
     * The six text parameters share one type, so order alone maps views to fields.
     */
    public CounterBindingBase(DataBindingComponent component, View root, AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView valueText, AppCompatTextView captionText, AppCompatTextView hintText, AppCompatTextView linkText) {
        super(component, root, NO_FLAGS);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.hintText = hintText;
        this.linkText = linkText;
    }
}
