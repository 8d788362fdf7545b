package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import j0.b_2;
import j0.d_2;

public abstract class ImageTextBaseBinding extends d_2 {
    public static final int DEFAULT_STATE = 0;

    public final AppCompatImageView firstIcon;

    public final AppCompatImageView secondIcon;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    /**
     * Takes two image views, then two text views, by position. Because each pair shares a type,
     * swapping them compiles but stores the wrong view in the field.
     */
    public ImageTextBaseBinding(b_2 bindingComponent, View view, AppCompatImageView head1, AppCompatImageView head2, AppCompatTextView headText, AppCompatTextView headSubtext) {
        super(bindingComponent, view, 0);
        this.firstIcon = head1;
        this.secondIcon = head2;
        this.firstText = headText;
        this.secondText = headSubtext;
    }
}
