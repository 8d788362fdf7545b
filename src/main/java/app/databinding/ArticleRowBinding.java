/*
 * Keeps typed references to one image view and three text views of an inflated layout, each
 * reachable under two names. inflate builds that layout through DataBindingUtil and returns it as
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synerix.talk.now.android.R;

public abstract class ArticleRowBinding
    extends ViewDataBinding
{
    public static final int NONE = 0;
    public final AppCompatImageView imageView;
    public final AppCompatTextView textThree;
    public final AppCompatTextView textOne;
    public final AppCompatTextView textTwo;
    // Names the screens read, set to the same views as the fields above.
    public final AppCompatImageView ivClose;
    public final AppCompatTextView tvContinue;
    public final AppCompatTextView tvSkip;
    public final AppCompatTextView tvTermsOfUse;

    public ArticleRowBinding(DataBindingComponent component, View rootView, AppCompatImageView imageView, AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree) {
        super(component, rootView, 0);
        this.imageView = imageView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        // These aliases must stay below the assignments they read, because reading a final field
        // before it is assigned does not compile. Afterwards ivClose and imageView are the same
        // view object, and likewise for each of the other pairs.
        this.ivClose = this.imageView;
        this.tvContinue = this.textOne;
        this.tvSkip = this.textTwo;
        this.tvTermsOfUse = this.textThree;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root. The result is taken as this
     * type, so if that layout maps to a different binding class the call throws
     * ClassCastException.
     */
    public static ArticleRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_auth_id_step2, root, attachToRoot);
    }
}
