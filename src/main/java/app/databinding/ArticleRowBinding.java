package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ArticleRowBinding
    extends ViewDataBinding
{
    public static final int NONE = 0;
    public final AppCompatImageView imageView;
    public final AppCompatTextView textThree;
    public final AppCompatTextView textOne;
    public final AppCompatTextView textTwo;

    /**
     * The image comes first, then the three text views in order. The texts share one type, so only
     * the caller keeps them apart.
     */
    public ArticleRowBinding(DataBindingComponent component, View rootView, AppCompatImageView imageView, AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree) {
        super(component, rootView, 0);
        this.imageView = imageView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }
}
