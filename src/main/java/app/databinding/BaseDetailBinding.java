/*
 * Holds typed references to five ConstraintLayouts and ten AppCompatTextViews of one layout,
 * filled by a subclass that locates the views and passes them to the constructor. The constructor
 * stores every view under two names: a lettered one in parameter order and a descriptive one in a
 * different order. Both fields of a pair point to the same view object, so a change made through
 * either name shows through the other. Passing 0 to ViewDataBinding registers no observable
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDetailBinding extends ViewDataBinding {
  /**
   * Lettered fields take the constructor parameters in order: layouts 1 to 5 become mLayoutA to
   * mLayoutE, and text views 1 to 10 become mTextA to mTextJ.
   */
  public final ConstraintLayout mLayoutA;
  
  public final ConstraintLayout mLayoutB;
  
  public final ConstraintLayout mLayoutC;
  
  public final ConstraintLayout mLayoutD;
  
  public final ConstraintLayout mLayoutE;
  
  public final AppCompatTextView mTextA;
  
  public final AppCompatTextView mTextB;
  
  public final AppCompatTextView mTextC;
  
  public final AppCompatTextView mTextD;
  
  public final AppCompatTextView mTextE;
  
  public final AppCompatTextView mTextF;
  
  public final AppCompatTextView mTextG;
  
  public final AppCompatTextView mTextH;
  
  public final AppCompatTextView mTextI;
  
  public final AppCompatTextView mTextJ;
  
    /**
     * Each descriptive field aliases a lettered one. For example, tvCount is text view 9 (mTextI),
     * tvGiganticPrice is text view 4 (mTextD) and clCredit1300 is layout 1 (mLayoutA).
     */
    public final AppCompatTextView tvCount;
    public final ConstraintLayout clLimitedOffer;
    public final AppCompatTextView hoursText;
    public final AppCompatTextView minutesText;
    public final AppCompatTextView secondsText;
    public final AppCompatTextView tvPromotionPrice;
    public final ConstraintLayout clCredit950;
    public final AppCompatTextView tvMegaPrice;
    public final AppCompatTextView tvMegaOriginalPrice;
    public final ConstraintLayout clCredit300;
    public final AppCompatTextView tvStandardPrice;
    public final ConstraintLayout clCredit900;
    public final AppCompatTextView tvLargePrice;
    public final ConstraintLayout clCredit1300;
    public final AppCompatTextView tvGiganticPrice;
  public BaseDetailBinding(DataBindingComponent paramBindingComponent, View paramView, ConstraintLayout paramConstraintLayout1, ConstraintLayout paramConstraintLayout2, ConstraintLayout paramConstraintLayout3, ConstraintLayout paramConstraintLayout4, ConstraintLayout paramConstraintLayout5, AppCompatTextView paramAppCompatTextView1, AppCompatTextView paramAppCompatTextView2, AppCompatTextView paramAppCompatTextView3, AppCompatTextView paramAppCompatTextView4, AppCompatTextView paramAppCompatTextView5, AppCompatTextView paramAppCompatTextView6, AppCompatTextView paramAppCompatTextView7, AppCompatTextView paramAppCompatTextView8, AppCompatTextView paramAppCompatTextView9, AppCompatTextView paramAppCompatTextView10) {
    super(paramBindingComponent, paramView, 0);
    this.mLayoutA = paramConstraintLayout1;
    this.mLayoutB = paramConstraintLayout2;
    this.mLayoutC = paramConstraintLayout3;
    this.mLayoutD = paramConstraintLayout4;
    this.mLayoutE = paramConstraintLayout5;
    this.mTextA = paramAppCompatTextView1;
    this.mTextB = paramAppCompatTextView2;
    this.mTextC = paramAppCompatTextView3;
    this.mTextD = paramAppCompatTextView4;
    this.mTextE = paramAppCompatTextView5;
    this.mTextF = paramAppCompatTextView6;
    this.mTextG = paramAppCompatTextView7;
    this.mTextH = paramAppCompatTextView8;
    this.mTextI = paramAppCompatTextView9;
    this.mTextJ = paramAppCompatTextView10;
        // This second pass reads the same parameters again, so reordering a parameter moves that
        // view under both of its names at once.
        this.tvCount = paramAppCompatTextView9;
        this.clLimitedOffer = paramConstraintLayout5;
        this.hoursText = paramAppCompatTextView1;
        this.minutesText = paramAppCompatTextView2;
        this.secondsText = paramAppCompatTextView3;
        this.tvPromotionPrice = paramAppCompatTextView10;
        this.clCredit950 = paramConstraintLayout4;
        this.tvMegaPrice = paramAppCompatTextView8;
        this.tvMegaOriginalPrice = paramAppCompatTextView7;
        this.clCredit300 = paramConstraintLayout2;
        this.tvStandardPrice = paramAppCompatTextView5;
        this.clCredit900 = paramConstraintLayout3;
        this.tvLargePrice = paramAppCompatTextView6;
        this.clCredit1300 = paramConstraintLayout1;
        this.tvGiganticPrice = paramAppCompatTextView4;
  }
}
