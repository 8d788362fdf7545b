/*
 * Holds the one text view of layout_num_policy_item, passed in by a subclass, and creates that
 * layout with its binding through inflate.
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

public abstract class SingleTextBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;


    public final AppCompatTextView textView;

    public SingleTextBaseBinding(DataBindingComponent bindingComponent, View view, AppCompatTextView head) {
        super(bindingComponent, view, 0);
        this.textView = head;
    }

   /**
    * With attachToRoot false, the new view stays unattached, and root, if given, only supplies
    * layout parameters.
    */
   public static SingleTextBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return DataBindingUtil.inflate(inflater, R.layout.layout_num_policy_item, root, attachToRoot);
   }
}
