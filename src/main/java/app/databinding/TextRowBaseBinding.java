package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import j0.b_2;
import j0.d_2;

/**
 * Subclasses hand in the icon and two text views by position. headText becomes titleText and
 * headSubtext becomes subtitleText. The fields are final, so they can't be reassigned later.
 */
public abstract class TextRowBaseBinding extends d_2 {

    public final AppCompatImageView iconView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    /**
     * @param bindingComponent the binding component
     * @param view The root {@link View} of the layout
     */
    public TextRowBaseBinding(b_2 bindingComponent, View view, AppCompatImageView iconImageView, AppCompatTextView headText, AppCompatTextView headSubtext) {
        super(bindingComponent, view, 0);
        this.iconView = iconImageView;
        this.titleText = headText;
        this.subtitleText = headSubtext;
    }
}
