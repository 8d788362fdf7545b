/*
 * Holds typed references to three text views of an inflated layout, each also under a second name,
 * and inflates layout_iap_feature_1 through DataBindingUtil as this type.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class ThreeLabelRowBinding
    extends ViewDataBinding
{
    public static final int NONE = 0;
    public final AppCompatTextView textThree;
    public final AppCompatTextView textTwo;
    public final AppCompatTextView textOne;

    public final AppCompatTextView tvIapFeature2;
    public final AppCompatTextView tvIapFeature3;
    public final AppCompatTextView tvIapFeature4;
    public ThreeLabelRowBinding(DataBindingComponent component, View rootView, AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree) {
        super(component, rootView, 0);
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        // The second names are shifted by one: tvIapFeature2 is textOne, tvIapFeature3 is textTwo
        // and tvIapFeature4 is textThree, and each pair is the same object.
        this.tvIapFeature2 = textOne;
        this.tvIapFeature3 = textTwo;
        this.tvIapFeature4 = textThree;
    }

    /**
     * The layout's registered binding must be this class or a subclass, or the returned value
     * fails the cast.
     */
    public static ThreeLabelRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_iap_feature_1, root, attachToRoot);
    }
}
