package app.databinding;

import android.view.View;

/**
 * Views are kept as passed, final and without null checks; the argument order is icon, title,
 * subtitle.
 */
public abstract class ThreeTextBinding extends j0.d_2 {
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    public ThreeTextBinding(j0.b_2 bindingComponent, View root
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
    ) {
        super(bindingComponent, root, 0);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
