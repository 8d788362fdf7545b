/*
 * Holds a root ConstraintLayout, a LinearLayout, a RecyclerView and three text views as public
 * fields. inflate creates a binding from a fixed layout resource, and getLlEmptyNumber gives a
 * second name for listContainer.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class SummaryCardBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final LinearLayout listContainer;

  public final RecyclerView recyclerView;

  public final AppCompatTextView tvAction;

  public final AppCompatTextView tvNumTabCall;

  public final AppCompatTextView tvNumTabCode;

  /**
   * labelText is stored as tvAction, valueText as tvNumTabCall and actionText as tvNumTabCode; the
   * other three keep their parameter names.
   */
  public SummaryCardBinding(DataBindingComponent component, View rootView,
      ConstraintLayout rootLayout, LinearLayout listContainer, RecyclerView recyclerView,
      AppCompatTextView labelText, AppCompatTextView valueText, AppCompatTextView actionText) {
    // Local field count 0: no observable fields are tracked.
    super(component, rootView, 0);
    this.rootLayout = rootLayout;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.tvAction = labelText;
    this.tvNumTabCall = valueText;
    this.tvNumTabCode = actionText;
  }

    public static SummaryCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class registered for the resource; the result must be
        // a SummaryCardBinding or the implicit cast throws.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_number_list, root, attachToRoot);
    }

  /** The list container, shown as the empty state when no number is listed. */
  public LinearLayout getLlEmptyNumber() {
    // Returns the listContainer field itself, so changes through either name affect one view.
    return listContainer;
  }
}
