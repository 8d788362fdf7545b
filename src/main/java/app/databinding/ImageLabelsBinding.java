package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import j0.b_2;
import j0.d_2;

/**
 * Base for one icon and three labels. The labels share a type, so the compiler does not check
 * their argument order.
 */
public abstract class ImageLabelsBinding extends d_2 {

    public static final int includeIndex;

    public final AppCompatImageView icon;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    public final AppCompatTextView labelThree;

    static {
        includeIndex = 0;
    }

    public ImageLabelsBinding(b_2 diComponent, View root, AppCompatImageView icon, AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree) {
        super(diComponent, root, includeIndex);
        this.icon = icon;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }
}
