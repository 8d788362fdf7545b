package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.DataBindingComponent;
import app.binding.DataBindingInflater;

public abstract class ThreeLabelRowBinding
    extends DataBindingInflater
{
    public static final int NONE = 0;
    public final AppCompatTextView textThree;
    public final AppCompatTextView textTwo;
    public final AppCompatTextView textOne;

    /**
     * All three parameters share one type, so passing them in the wrong order compiles and binds
     * the wrong views.
     */
    public ThreeLabelRowBinding(DataBindingComponent component, View rootView, AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree) {
        super(component, rootView, 0);
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }
}
