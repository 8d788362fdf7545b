/*
 * Abstract base keeping final references to an icon, a constraint layout and two text views that a
 * subclass supplies after mapping its layout; no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderCardBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    /**
     * In HeaderCardItemBinding this is the root view itself, taken from slot 0.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;
    public final static int sIncludeId = 0;

    public HeaderCardBinding(DataBindingComponent bindingComponent, View root
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView firstText
        , android.widget.TextView secondText
    ) {
        super(bindingComponent, root, 0);
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
