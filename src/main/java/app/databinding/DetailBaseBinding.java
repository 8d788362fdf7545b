/*
 * Stores fourteen views of a detail screen for the data-binding library, taking them by position
 * in its constructor and keeping each in a final field. DetailScreenBinding calls it with views
 * cast out of its slot array. Some parameters are stored under a different name than they arrive
 * with, so the parameter list and the field list do not line up name for name.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBaseBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView ivBack;

    public final androidx.appcompat.widget.AppCompatTextView titleText;

    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    public final androidx.appcompat.widget.AppCompatTextView tvContactUs;

    public final androidx.appcompat.widget.AppCompatTextView priceText;

    public final androidx.appcompat.widget.AppCompatTextView currentText;

    public final androidx.appcompat.widget.AppCompatTextView highText;

    public final androidx.appcompat.widget.AppCompatTextView symbolText;

    public final androidx.appcompat.widget.AppCompatTextView baseText;

    public final androidx.appcompat.widget.AppCompatTextView valueText;

    public final androidx.appcompat.widget.AppCompatTextView locationText;

    public final androidx.appcompat.widget.AppCompatTextView totalText;

    public final androidx.appcompat.widget.AppCompatTextView noteText;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Argument order matters here. The imageView parameter is kept as ivBack and finalText as
     * tvContactUs. The rootLayout argument is a separate view from root_, which goes to the
     * superclass as the binding root.
     */
    public DetailBaseBinding(DataBindingComponent bindingComponent, View root_, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.appcompat.widget.AppCompatImageView imageView, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatTextView subtitleText, androidx.appcompat.widget.AppCompatTextView finalText, androidx.appcompat.widget.AppCompatTextView priceText, androidx.appcompat.widget.AppCompatTextView currentText, androidx.appcompat.widget.AppCompatTextView highText, androidx.appcompat.widget.AppCompatTextView symbolText, androidx.appcompat.widget.AppCompatTextView baseText, androidx.appcompat.widget.AppCompatTextView valueText, androidx.appcompat.widget.AppCompatTextView locationText, androidx.appcompat.widget.AppCompatTextView totalText, androidx.appcompat.widget.AppCompatTextView noteText) {
        // Passes 0 observable local fields, so the binding registers no field listeners.
        super(bindingComponent, root_, 0);
        this.rootLayout = rootLayout;
        this.ivBack = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tvContactUs = finalText;
        this.priceText = priceText;
        this.currentText = currentText;
        this.highText = highText;
        this.symbolText = symbolText;
        this.baseText = baseText;
        this.valueText = valueText;
        this.locationText = locationText;
        this.totalText = totalText;
        this.noteText = noteText;
    }
}
