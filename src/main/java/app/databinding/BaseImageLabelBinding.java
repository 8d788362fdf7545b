package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class BaseImageLabelBinding extends j0.d_2 {
    /**
     * This is not a constant expression, since it is set in the static block, so callers read the
     * field rather than an inlined 0.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseImageLabelBinding(j0.b_2 bindingComponent, View root
           , AppCompatImageView imageView, AppCompatTextView labelView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.labelView = labelView;
    }
    public final AppCompatImageView imageView;
    public final AppCompatTextView labelView;

}
