/*
 * Abstract base that holds the one text view its concrete bindings supply, and inflates the
 * fragment_reward_credit_success layout through DataBindingUtil.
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

public abstract class AnimatedRowBinding extends ViewDataBinding {
    public static final int emptyFlag = 0;

    public final AppCompatTextView label;

    public AnimatedRowBinding(DataBindingComponent dataBindingComponent, View view, AppCompatTextView appCompatTextView) {
        // The 0 tells ViewDataBinding that no observable local fields are tracked.
        super(dataBindingComponent, view, 0);
        this.label = appCompatTextView;
    }

    public static AnimatedRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is inferred as AnimatedRowBinding, so if that layout maps to an
        // unrelated binding type, the inferred cast throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_reward_credit_success, root, attachToRoot);
    }
}
