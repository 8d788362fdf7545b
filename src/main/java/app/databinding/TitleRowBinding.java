package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.DataBindingComponent;
import app.binding.DataBindingInflater;

/**
 * Base for a layout with one text view, which the subclass supplies.
 */
public abstract class TitleRowBinding
    extends DataBindingInflater
{
    public static final int NONE = 0;
    public final AppCompatTextView textOne;

    public TitleRowBinding(DataBindingComponent component, View rootView, AppCompatTextView textOne) {
        super(component, rootView, 0);
        this.textOne = textOne;
    }
}
