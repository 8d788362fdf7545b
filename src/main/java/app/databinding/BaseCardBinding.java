/*
 * Holds typed references to the views of a layout with two cards, four text views and a view
 * switcher, and inflates that layout. Subclasses pass the views to the constructor, which stores
 * each in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class BaseCardBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseCardBinding(DataBindingComponent bindingComponent, View root
            , CardView cardOne, CardView cardTwo, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, ViewSwitcher switcher) {
        super(bindingComponent, root, 0);
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.switcher = switcher;
        // cvNotify1 and cvNotify2 are second names for cardOne and cardTwo, pointing at the same
        // CardView objects.
        this.cvNotify1 = cardOne;
        this.cvNotify2 = cardTwo;
    }
    public final CardView cardOne;
    public final CardView cardTwo;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final ViewSwitcher switcher;
    public final CardView cvNotify1;
    public final CardView cvNotify2;

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root to
     * a container itself.
     */
    public static BaseCardBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_in_app_msg, null, false);
    }
}
