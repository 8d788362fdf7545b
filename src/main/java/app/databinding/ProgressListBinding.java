/*
 * Abstract binding holding a root constraint layout, a progress bar, a recycler view and two text
 * views, plus a static inflate that builds it from fragment_expense. A subclass supplies the
 * views. The 0 passed to ViewDataBinding means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class ProgressListBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    public ProgressListBinding(DataBindingComponent bindingComponent, View root
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
    ) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * DataBindingUtil.inflate returns the binding generated for fragment_expense, and returning it
     * as ProgressListBinding casts it, so that layout's binding must extend this class or the call
     * throws ClassCastException; with attachToRoot true, the inflated view is added to root.
     */
    public static ProgressListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_expense, root, attachToRoot);
    }
}
