/*
 * Holds an image, a ConstraintLayout, a TextView and an AppCompatTextView of a layout. A static
 * helper inflates a fixed layout resource, and two getters return the stored TextView and image
 * under other names.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public abstract class BaseTitleBinding extends ViewDataBinding {
  public static final int NO_ID = 0;
  
  public final AppCompatImageView mImageA;
  
  public final ConstraintLayout mLayoutA;
  
  public final AppCompatTextView mTextA;
  
  public final TextView mTextViewA;
  
  /**
   * The TextView comes in as the third parameter although it is declared last among the fields,
   * and it is stored in mTextViewA.
   */
  public BaseTitleBinding(DataBindingComponent paramBindingComponent, View paramView, AppCompatImageView paramAppCompatImageView, ConstraintLayout paramConstraintLayout, TextView paramTextView, AppCompatTextView paramAppCompatTextView) {
    super(paramBindingComponent, paramView, 0);
    this.mImageA = paramAppCompatImageView;
    this.mLayoutA = paramConstraintLayout;
    this.mTextViewA = paramTextView;
    this.mTextA = paramAppCompatTextView;
  }

    /**
     * A null parent with attachToRoot false inflates a detached view, so the caller must add
     * getRoot() to a parent itself.
     */
    public static BaseTitleBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_number_blocked, null, false);
    }

  /** The confirm button and close icon under the names the message screen reads. */
  public TextView getTvConfirm() {
    return mTextViewA;
  }

  /**
   * Returns the same object held in mImageA.
   */
  public AppCompatImageView getIvClose() {
    return mImageA;
  }
}
