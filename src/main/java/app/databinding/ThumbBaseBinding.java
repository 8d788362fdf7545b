package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import j0.b_2;
import j0.d_2;

/**
 * One image and two texts, stored once as passed; the 0 sent up equals viewCount.
 */
public abstract class ThumbBaseBinding extends d_2 {
    public final AppCompatImageView image;
    public final AppCompatTextView text1;
    public final AppCompatTextView text2;

    public ThumbBaseBinding(b_2 dataBindingComponent, View root, AppCompatImageView imageView, AppCompatTextView text1, AppCompatTextView text2) {
        super(dataBindingComponent, root, 0);
        this.image = imageView;
        this.text1 = text1;
        this.text2 = text2;
    }

    public static final int viewCount = 0;
}
