/*
 * Holds typed references to a ConstraintLayout, four images, a RecyclerView and three text views
 * of an inflated layout. ivBack is a second name for imageOne, so both refer to one view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding
    extends ViewDataBinding
{
    public final TextView textOne;
    public final AppCompatTextView textThree;
    public final RecyclerView recyclerView;
    public final AppCompatImageView imageTwo;
    public final AppCompatImageView imageThree;
    public final AppCompatImageView imageOne;
    public final TextView textTwo;
    public final AppCompatImageView imageFour;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView ivBack;

    /**
     * Subclasses must pass arguments in this order: layout, images one to four, RecyclerView, then
     * texts one to three. Swapping two same-typed images would still compile but would store the
     * wrong view in each field.
     */
    public ListItemBinding(DataBindingComponent component, View rootView, ConstraintLayout rootLayout, AppCompatImageView imageOne, AppCompatImageView imageTwo, AppCompatImageView imageThree, AppCompatImageView imageFour, RecyclerView recyclerView, TextView textOne, TextView textTwo, AppCompatTextView textThree) {
        super(component, rootView, 0);
        this.rootLayout = rootLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.recyclerView = recyclerView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.ivBack = imageOne;
    }
}
