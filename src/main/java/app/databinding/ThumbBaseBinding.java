/*
 * Holds one image view and two text views of a single layout. Its static inflate lets
 * DataBindingUtil build that layout and returns the binding as this type.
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

public abstract class ThumbBaseBinding extends ViewDataBinding {
    public final AppCompatImageView image;
    public final AppCompatTextView text1;
    public final AppCompatTextView text2;

    /**
     * Stores the views by position; zero observed fields are registered with ViewDataBinding.
     */
    public ThumbBaseBinding(DataBindingComponent dataBindingComponent, View root, AppCompatImageView imageView, AppCompatTextView text1, AppCompatTextView text2) {
        super(dataBindingComponent, root, 0);
        this.image = imageView;
        this.text1 = text1;
        this.text2 = text2;
    }

    public static final int viewCount = 0;

    /**
     * The result is cast to ThumbBaseBinding; when root is null the view gets no parent, whatever
     * attachToRoot says.
     */
    public static ThumbBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_verify_country, root, attachToRoot);
    }
}
