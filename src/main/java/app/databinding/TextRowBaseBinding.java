/*
 * Holds an icon and two texts of the dialog_invalid_num layout. ThreeTextBinding2 supplies them
 * from its lookup, and inflate creates the layout with no parent.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class TextRowBaseBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    /**
     * @param bindingComponent the binding component
     * @param view The root {@link View} of the layout
     */
    public TextRowBaseBinding(DataBindingComponent bindingComponent, View view, AppCompatImageView iconImageView, AppCompatTextView headText, AppCompatTextView headSubtext) {
        super(bindingComponent, view, 0);
        this.iconView = iconImageView;
        this.titleText = headText;
        this.subtitleText = headSubtext;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the view gets no layout parameters
     * from a parent. The caller must place the root itself, for example through getRoot().
     */
    public static TextRowBaseBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_invalid_num, null, false);
    }
}
