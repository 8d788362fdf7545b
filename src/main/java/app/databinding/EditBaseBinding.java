package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Two edit texts, two images and seven texts, each final and stored as passed without null checks.
 */
public abstract class EditBaseBinding extends ViewDataBinding {
    public final AppCompatEditText edit1;
    public final AppCompatEditText edit2;
    public final AppCompatImageView image1;
    public final AppCompatImageView image2;
    public final AppCompatTextView text1;
    public final AppCompatTextView text2;
    public final AppCompatTextView text3;
    public final AppCompatTextView text4;
    public final AppCompatTextView text5;
    public final AppCompatTextView text6;
    public final AppCompatTextView text7;

    /**
     * Order is edits, images, then texts; swapping same-typed arguments compiles but fills the
     * wrong field.
     */
    public EditBaseBinding(DataBindingComponent dataBindingComponent, View view, AppCompatEditText edit1, AppCompatEditText edit2, AppCompatImageView img1, AppCompatImageView img2, AppCompatTextView text1, AppCompatTextView text2, AppCompatTextView text3, AppCompatTextView text4, AppCompatTextView text5, AppCompatTextView text6, AppCompatTextView text7) {
        // Passes 0, the same value as viewCount below.
        super(dataBindingComponent, view, 0);
        this.edit1 = edit1;
        this.edit2 = edit2;
        this.image1 = img1;
        this.image2 = img2;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
    }

    public static final int viewCount = 0;
}
