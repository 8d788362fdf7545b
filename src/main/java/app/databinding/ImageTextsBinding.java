package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import j0.b_2;
import j0.d_2;

/**
 * Base for one image and five text views. Subclasses choose which inflated view fills each field,
 * so field order need not follow layout order.
 */
public abstract class ImageTextsBinding extends d_2 {

    public final AppCompatImageView imageView;

    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    public final AppCompatTextView thirdText;
    public final AppCompatTextView fourthText;
    public final AppCompatTextView fifthText;

    public ImageTextsBinding(b_2 diComponent, View root, AppCompatImageView imageView, AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatTextView fourthText, AppCompatTextView fifthText) {
        super(diComponent, root, 0);
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

}
