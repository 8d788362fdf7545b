/*
 * Stores nine views of a card layout for the data-binding library, filled by position by a
 * subclass such as ItemCardBinding. Eight of them are also stored under a second name, so code can
 * reach the same view through either field. keyView alone has one name and is typed as a plain
 * View.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMediaBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;

    public final androidx.appcompat.widget.AppCompatImageView arrowImage;

    public final androidx.appcompat.widget.AppCompatTextView cardText;

    public final androidx.appcompat.widget.AppCompatTextView tagText;

    public final androidx.appcompat.widget.AppCompatTextView userText;

    public final androidx.appcompat.widget.AppCompatTextView noteText;

    public final androidx.appcompat.widget.AppCompatTextView dateText;

    public final androidx.appcompat.widget.AppCompatTextView valueText;

    public final android.view.View keyView;

    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    public final androidx.appcompat.widget.AppCompatTextView tvPrivacyPolicy;
    public final androidx.appcompat.widget.AppCompatTextView tvTermsOfUse;
    public final androidx.constraintlayout.widget.ConstraintLayout btnBuyAction;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatTextView actionText;
    public final androidx.appcompat.widget.AppCompatTextView tvThenPrice;
    /**
     * Parameters are positional: ItemCardBinding sends slot 7 as cardLayout and slot 1 as keyView,
     * so reordering this list means changing that call as well.
     */
    public ItemMediaBinding(DataBindingComponent bindingComponent, View root_, androidx.constraintlayout.widget.ConstraintLayout cardLayout, androidx.appcompat.widget.AppCompatImageView arrowImage, androidx.appcompat.widget.AppCompatTextView cardText, androidx.appcompat.widget.AppCompatTextView tagText, androidx.appcompat.widget.AppCompatTextView userText, androidx.appcompat.widget.AppCompatTextView noteText, androidx.appcompat.widget.AppCompatTextView dateText, androidx.appcompat.widget.AppCompatTextView valueText, android.view.View keyView) {
        // No observable local fields are tracked.
        super(bindingComponent, root_, 0);
        this.cardLayout = cardLayout;
        this.arrowImage = arrowImage;
        this.cardText = cardText;
        this.tagText = tagText;
        this.userText = userText;
        this.noteText = noteText;
        this.dateText = dateText;
        this.valueText = valueText;
        this.keyView = keyView;
        // Aliases: ivClose is arrowImage, btnBuyAction is cardLayout, titleText is cardText and
        // tvThenPrice is valueText, among others. Because every field is final and set once, each
        // pair always holds the same object.
        this.ivClose = arrowImage;
        this.tvPrivacyPolicy = userText;
        this.tvTermsOfUse = noteText;
        this.btnBuyAction = cardLayout;
        this.titleText = cardText;
        this.subtitleText = tagText;
        this.actionText = dateText;
        this.tvThenPrice = valueText;
    }
}
