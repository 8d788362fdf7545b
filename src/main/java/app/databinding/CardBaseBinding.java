/*
 * Holds the views of a card-style layout for the data-binding library. A concrete subclass looks
 * the views up and passes them to the constructor, which stores each one in a final field. Each of
 * the eleven views passed in is stored under two field names, so either name reaches the same
 * object, and a change made through one shows through the other. The class binds no variables and
 * declares no observable fields.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout typeLayout;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final androidx.constraintlayout.widget.ConstraintLayout thirdLayout;

    public final androidx.constraintlayout.widget.ConstraintLayout fourthLayout;

    public final androidx.appcompat.widget.AppCompatImageView imageView;

    public final androidx.appcompat.widget.AppCompatTextView cardText;

    public final androidx.appcompat.widget.AppCompatTextView closeText;

    public final androidx.appcompat.widget.AppCompatTextView codeText;

    public final androidx.appcompat.widget.AppCompatTextView totalText;

    public final androidx.appcompat.widget.AppCompatTextView priceText;

    public final androidx.appcompat.widget.AppCompatTextView addText;

    public final androidx.constraintlayout.widget.ConstraintLayout clCredit300;
    public final androidx.constraintlayout.widget.ConstraintLayout clCredit900;
    public final androidx.constraintlayout.widget.ConstraintLayout clCredit950;
    public final androidx.constraintlayout.widget.ConstraintLayout clCredit1300;
    public final androidx.appcompat.widget.AppCompatTextView detailText;
    public final androidx.appcompat.widget.AppCompatTextView actionText;
    public final androidx.appcompat.widget.AppCompatTextView dateText;
    public final androidx.appcompat.widget.AppCompatTextView countText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    public final androidx.appcompat.widget.AppCompatTextView tvContinue;
    /**
     * The views arrive in a fixed positional order. Swapping two arguments of the same type still
     * compiles but fills the wrong fields. A null argument leaves both names for that view null.
     */
    public CardBaseBinding(DataBindingComponent bindingComponent, View root_, androidx.constraintlayout.widget.ConstraintLayout typeLayout, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.constraintlayout.widget.ConstraintLayout thirdLayout, androidx.constraintlayout.widget.ConstraintLayout fourthLayout, androidx.appcompat.widget.AppCompatImageView imageView, androidx.appcompat.widget.AppCompatTextView cardText, androidx.appcompat.widget.AppCompatTextView closeText, androidx.appcompat.widget.AppCompatTextView codeText, androidx.appcompat.widget.AppCompatTextView totalText, androidx.appcompat.widget.AppCompatTextView priceText, androidx.appcompat.widget.AppCompatTextView addText) {
        // A count of 0 local fields means the library allocates no field observers for this
        // binding.
        super(bindingComponent, root_, 0);
        this.typeLayout = typeLayout;
        this.rootLayout = rootLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.imageView = imageView;
        this.cardText = cardText;
        this.closeText = closeText;
        this.codeText = codeText;
        this.totalText = totalText;
        this.priceText = priceText;
        this.addText = addText;
        // Each line from here repeats an earlier assignment: clCredit300 is rootLayout,
        // clCredit900 is thirdLayout, clCredit950 is fourthLayout and clCredit1300 is typeLayout.
        // Because the fields are final and set once, the pairs can never diverge.
        this.clCredit300 = rootLayout;
        this.clCredit900 = thirdLayout;
        this.clCredit950 = fourthLayout;
        this.clCredit1300 = typeLayout;
        // The text and image aliases follow the same rule, e.g. detailText is addText and
        // tvContinue is cardText.
        this.detailText = addText;
        this.actionText = priceText;
        this.dateText = codeText;
        this.countText = totalText;
        this.subtitleText = closeText;
        this.ivClose = imageView;
        this.tvContinue = cardText;
    }
}
