/*
 * Abstract binding holding an icon, a title, four feature texts and a link text, plus a static
 * inflate that builds its layout through DataBindingUtil and returns the generated binding.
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

public abstract class CounterBindingBase extends ViewDataBinding {
    public static final int NO_FLAGS = 0;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView titleText;

    public final AppCompatTextView tvFeature1;

    public final AppCompatTextView tvFeature2;

    public final AppCompatTextView tvFeature3;

    public final AppCompatTextView tvFeature4;

    public final AppCompatTextView linkText;

    public CounterBindingBase(DataBindingComponent component, View root, AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView valueText, AppCompatTextView captionText, AppCompatTextView hintText, AppCompatTextView linkText) {
        super(component, root, NO_FLAGS);
        this.iconImage = iconImage;
        this.titleText = titleText;
        // The subtitle, value, caption and hint parameters land in tvFeature1 to tvFeature4 in
        // that order, so callers must pass the views in that order.
        this.tvFeature1 = subtitleText;
        this.tvFeature2 = valueText;
        this.tvFeature3 = captionText;
        this.tvFeature4 = hintText;
        this.linkText = linkText;
    }

    public static CounterBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false and a non-null root, the parent only supplies layout params; the
        // returned object is whatever binding DataBindingUtil generated for this layout.
        return DataBindingUtil.inflate(inflater, R.layout.layout_country_region_num_item, root, attachToRoot);
    }
}
