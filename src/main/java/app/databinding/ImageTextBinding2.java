/*
 * Abstract binding for an image and a title text. It exposes the image a second time as ivClose
 * and fetches one more view, tvDelete, by id from the root at construction.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synerix.talk.now.android.R;

public  abstract class ImageTextBinding2 extends ViewDataBinding {

  public final AppCompatTextView titleText;

  public final AppCompatImageView image;

  // Names the dialog's reader uses: the close image and the (unbound) delete button.
  public final AppCompatImageView ivClose;

  public final View tvDelete;

  public ImageTextBinding2(DataBindingComponent bindingComponent, View root, AppCompatImageView image,
      AppCompatTextView titleText) {
    super(bindingComponent, root, 0);
    this.image = image;
    this.titleText = titleText;
    // ivClose and image are the same view instance.
    this.ivClose = image;
    // findViewById returns null when no descendant of the root has that id, so tvDelete can be
    // null and callers must check it.
    this.tvDelete = root.findViewById(R.id.tv_delete);
  }
}
