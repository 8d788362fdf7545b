package app.databinding;

import android.view.View;

/**
 * Holds only the title view; it is final and assigned once here.
 */
public abstract class TitleOnlyBinding extends j0.d_2 {
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final static int sIncludeId = 0;

    public TitleOnlyBinding(j0.b_2 bindingComponent, View root
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
    }

}
