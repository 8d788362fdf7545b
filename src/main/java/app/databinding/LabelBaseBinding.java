package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import j0.b_2;
import j0.d_2;

public abstract class LabelBaseBinding extends d_2 {
    public final AppCompatTextView text;

    /**
     * The parameter named imageView is an AppCompatTextView and becomes text.
     */
    public LabelBaseBinding(b_2 dataBindingComponent, View view, AppCompatTextView imageView) {
        super(dataBindingComponent, view, 0);
        this.text = imageView;
    }

    public static final int viewCount = 0;
}
