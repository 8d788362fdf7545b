/*
 * Abstract binding holding an edit text, an image view, a RecyclerView and a text view, with an
 * inflate helper tied to one fixed layout resource.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class SearchBaseBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final androidx.appcompat.widget.AppCompatEditText editText;

    public final androidx.appcompat.widget.AppCompatImageView imageView;

    public final androidx.recyclerview.widget.RecyclerView resultList;

    public final androidx.appcompat.widget.AppCompatTextView tvNext;

    /**
     * Arguments are positional. recyclerView and textView are kept as resultList and tvNext, while
     * editText and imageView keep their names.
     */
    public SearchBaseBinding(DataBindingComponent bindingComponent, View root_, androidx.appcompat.widget.AppCompatEditText editText, androidx.appcompat.widget.AppCompatImageView imageView, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.AppCompatTextView textView) {
        super(bindingComponent, root_, 0);
        this.editText = editText;
        this.imageView = imageView;
        this.resultList = recyclerView;
        this.tvNext = textView;
    }

    /**
     * Inflation returns whatever binding class the library registers for the layout, cast to
     * SearchBaseBinding; a mismatch throws ClassCastException.
     */
    public static SearchBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_verification_service, root, attachToRoot);
    }
}
