/*
 * Holds two image views and two text views of the layout_contact_number_detail_item layout. A
 * concrete binding looks them up and passes them in, and inflate creates the layout and its
 * binding in one call.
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

public abstract class ImageTextBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;

    public final AppCompatImageView firstIcon;

    public final AppCompatImageView secondIcon;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public ImageTextBaseBinding(DataBindingComponent bindingComponent, View view, AppCompatImageView head1, AppCompatImageView head2, AppCompatTextView headText, AppCompatTextView headSubtext) {
        // 0 observed fields: none of these views is tracked for changes by the library.
        super(bindingComponent, view, 0);
        this.firstIcon = head1;
        this.secondIcon = head2;
        this.firstText = headText;
        this.secondText = headSubtext;
    }

    /**
     * With attachToRoot false, root (which may be null) only supplies layout parameters and the
     * new view is not added to it.
     */
    public static ImageTextBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_contact_number_detail_item, root, attachToRoot);
    }
}
