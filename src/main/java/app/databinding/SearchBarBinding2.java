/*
 * Abstract binding for a search screen, holding a container layout, an edit text, a clear image
 * and a results RecyclerView. It also has an inflate helper for one fixed layout.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class SearchBarBinding2 extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final androidx.constraintlayout.widget.ConstraintLayout clNotAvailable;

    public final androidx.appcompat.widget.AppCompatEditText etSearch;

    public final androidx.appcompat.widget.AppCompatImageView clearImage;

    public final androidx.recyclerview.widget.RecyclerView resultList;

    /**
     * The rootLayout, inputText and subView parameters are stored as clNotAvailable, etSearch and
     * resultList. SearchFieldBinding fills them from slots 4, 2 and 3.
     */
    public SearchBarBinding2(DataBindingComponent bindingComponent, View root_, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.appcompat.widget.AppCompatEditText inputText, androidx.appcompat.widget.AppCompatImageView clearImage, androidx.recyclerview.widget.RecyclerView subView) {
        super(bindingComponent, root_, 0);
        this.clNotAvailable = rootLayout;
        this.etSearch = inputText;
        this.clearImage = clearImage;
        this.resultList = subView;
    }

    /**
     * The library's binding class for that layout is cast to SearchBarBinding2, and the cast
     * throws ClassCastException if the class differs.
     */
    public static SearchBarBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_verification_country, root, attachToRoot);
    }
}
