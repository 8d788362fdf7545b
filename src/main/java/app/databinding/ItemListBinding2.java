/*
 * Holds a list view and an empty-state text view, along with a typed inflate entry point for its
 * layout. FragmentListBinding in this document extends it and supplies both views from its view
 * array.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class ItemListBinding2 extends ViewDataBinding {
   public final RecyclerView recyclerView;
   public final AppCompatTextView emptyText;

   public ItemListBinding2(DataBindingComponent binding, View root, RecyclerView recyclerView, AppCompatTextView emptyText) {
      super(binding, root, 0);
      this.recyclerView = recyclerView;
      this.emptyText = emptyText;
   }

   /**
    * DataBindingUtil creates the binding registered for this layout, and the unchecked cast
    * requires it to be an ItemListBinding2; attachToRoot decides whether the result is added to
    * root.
    */
   public static ItemListBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return DataBindingUtil.inflate(inflater, R.layout.fragment_new_number_sms_policy, root, attachToRoot);
   }
}
