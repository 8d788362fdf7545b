/*
 * Concrete binding for a twenty-nine-slot profile screen layout with no variables. mapBindings
 * places the root in slot 0 and twenty-eight id-mapped views in slots 1 to 28, and the constructor
 * casts views from these slots into the parent's eighteen parameters. The parent then aliases
 * those views under its screen-specific names. The only state is the dirty flag that requestRebind
 * and executeBindings set and clear.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ProfileScreenBinding extends ProfileContentBinding {

  public long dirtyFlags = -1;

  public ProfileScreenBinding(DataBindingComponent bindingComponent, View root) {
      // 29 is slot 0 plus the twenty-eight ids registered in viewIndexes.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, viewIndexes));
  }

  private ProfileScreenBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // Traced through the parent: slot 25 becomes primaryLayout and so contentLayout and
      // clNumCard; slot 7 becomes secondaryLayout and clWeeklyPlan; slot 13 becomes tertiaryLayout
      // and clYearlyPlan; slot 1 becomes avatarView and ivClose; and slot 12 becomes captionText
      // and tvLegacyWeeklyPrice.
      super(bindingComponent, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[25], (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], 
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[13], (androidx.appcompat.widget.AppCompatImageView) bindings[8], (androidx.appcompat.widget.AppCompatImageView) bindings[1], 
            (androidx.appcompat.widget.AppCompatImageView) bindings[27], (android.widget.LinearLayout) bindings[17], (androidx.appcompat.widget.AppCompatTextView) bindings[18], 
            (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[10], 
            (androidx.appcompat.widget.AppCompatTextView) bindings[26], (androidx.appcompat.widget.AppCompatTextView) bindings[28], (androidx.appcompat.widget.AppCompatTextView) bindings[3], 
            (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[12], 
            (androidx.appcompat.widget.AppCompatTextView) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
      ((ConstraintLayout) bindings[0]).setTag(null);
      // Stores this binding on the root so DataBindingUtil.getBinding(root) returns it; the root's
      // tag was cleared just before.
      setRootTag(root);
      synchronized (this) {
        dirtyFlags = 0x1L;
      }
      requestRebind();
  }

  @Override
  public final void executeBindings() {
      synchronized(this) {
        dirtyFlags = 0x0;
      }
  }

  /**
   * Nonzero means a rebind has been requested but executeBindings has not yet run. The initial -1
   * never shows here because the constructor sets 1.
   */
  @Override
  public final boolean hasPendingBindings() {
      synchronized(this) {
        if (dirtyFlags != 0) {
          return true;
        }
      }
      return false;
  }


  // View ids mapped to their slot in the bindings array
  public static final SparseIntArray viewIndexes = new SparseIntArray();

  static {
      viewIndexes.put(2131297008, 1);
      viewIndexes.put(2131297765, 2);
      viewIndexes.put(2131297703, 3);
      viewIndexes.put(2131297755, 4);
      viewIndexes.put(2131297612, 5);
      viewIndexes.put(2131297633, 6);
      viewIndexes.put(2131296789, 7);
      viewIndexes.put(2131297000, 8);
      viewIndexes.put(2131297795, 9);
      viewIndexes.put(2131297635, 10);
      viewIndexes.put(2131297796, 11);
      viewIndexes.put(2131297794, 12);
      viewIndexes.put(2131296790, 13);
      viewIndexes.put(2131297800, 14);
      viewIndexes.put(2131297801, 15);
      viewIndexes.put(2131296958, 16);
      viewIndexes.put(2131297139, 17);
      viewIndexes.put(2131297524, 18);
      viewIndexes.put(2131297650, 19);
      viewIndexes.put(2131297504, 20);
      viewIndexes.put(2131297639, 21);
      viewIndexes.put(2131297786, 22);
      viewIndexes.put(2131297742, 23);
      viewIndexes.put(2131297499, 24);
      viewIndexes.put(2131296769, 25);
      viewIndexes.put(2131297665, 26);
      viewIndexes.put(2131297075, 27);
      viewIndexes.put(2131297666, 28);
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
