/*
 * Keeps typed handles to four image views and six text views of one layout, with no second set of
 * names. The constructor copies each parameter into the field at the same position. The static
 * inflate method lets DataBindingUtil create the layout and its binding and returns it as this
 * type.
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

public abstract class GridBaseBinding extends ViewDataBinding {
    public final AppCompatImageView image1;
    public final AppCompatImageView image2;
    public final AppCompatImageView image3;
    public final AppCompatImageView image4;
    public final AppCompatTextView text1;
    public final AppCompatTextView text2;
    public final AppCompatTextView text3;
    public final AppCompatTextView text4;
    public final AppCompatTextView text5;
    public final AppCompatTextView text6;

    /**
     * Positional order decides the mapping: img1 to img4 become image1 to image4, and text1 to
     * text6 keep their numbers. A caller that swaps two same-typed arguments still compiles.
     */
    public GridBaseBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView img1, AppCompatImageView img2, AppCompatImageView img3, AppCompatImageView img4, AppCompatTextView text1, AppCompatTextView text2, AppCompatTextView text3, AppCompatTextView text4, AppCompatTextView text5, AppCompatTextView text6) {
        super(dataBindingComponent, view, 0);
        this.image1 = img1;
        this.image2 = img2;
        this.image3 = img3;
        this.image4 = img4;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
    }

    public static final int viewCount = 0;

    /**
     * The returned binding is cast to GridBaseBinding, so inflating succeeds only when the
     * layout's binding class extends it; with attachToRoot true and a non-null root, the view is
     * added to root.
     */
    public static GridBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_verify_card_num, root, attachToRoot);
    }
}
