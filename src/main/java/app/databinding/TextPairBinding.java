package app.databinding;

import android.view.View;

public abstract class TextPairBinding extends j0.d_2 {
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    /**
     * A plain TextView, not the AppCompat variant, so subclasses must cast their slot to TextView.
     */
    public final android.widget.TextView subtitleText;

    public TextPairBinding(j0.b_2 bindingComponent, View root
        , androidx.appcompat.widget.AppCompatTextView titleText
        , android.widget.TextView subtitleText
    ) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
