package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import j0.b_2;
import j0.d_2;

public abstract class ItemListBinding2 extends d_2 {
   public final RecyclerView recyclerView;
   public final AppCompatTextView emptyText;

   /**
    * The two views differ in type, so swapping them fails to compile instead of binding the wrong
    * view.
    */
   public ItemListBinding2(b_2 binding, View root, RecyclerView recyclerView, AppCompatTextView emptyText) {
      super(binding, root, 0);
      this.recyclerView = recyclerView;
      this.emptyText = emptyText;
   }
}
