/*
 * Abstract base keeping a title and a subtitle view from a subclass's layout; titleText is an
 * AppCompatTextView but subtitleText only a TextView, so subclasses cast their slots to those
 * types.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final android.widget.TextView subtitleText;

    public TextPairBinding(DataBindingComponent bindingComponent, View root
        , androidx.appcompat.widget.AppCompatTextView titleText
        , android.widget.TextView subtitleText
    ) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
