/*
 * Concrete binding for a fourteen-slot profile header layout with no variables. mapBindings walks
 * the inflated tree and puts the root in slot 0 and thirteen id-mapped views in slots 1 to 13. The
 * constructor then casts views from these slots into the parent's parameter order. A dirty flag,
 * raised by the constructor and by invalidateAll, schedules executeBindings, which only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ProfileHeaderBinding3 extends ProfileHeaderBaseBinding {

  public long dirtyFlags = -1;

  public ProfileHeaderBinding3(DataBindingComponent bindingComponent, View root) {
      // The 14 counts slot 0 for the root plus the thirteen entries in viewIndexes.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIndexes));
  }

  private ProfileHeaderBinding3(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // Slots are not passed in numeric order. For example, subtitleText comes from slot 3 and
      // captionText from slot 4, so the parent's getTvCancel returns the slot-3 view and getTvDone
      // returns the slot-4 view.
      super(bindingComponent, root, (androidx.appcompat.widget.AppCompatImageView) bindings[6], (de.hdodenhof.circleimageview.CircleImageView) bindings[5], 
            (androidx.recyclerview.widget.RecyclerView) bindings[13], (androidx.appcompat.widget.AppCompatTextView) bindings[12], 
            (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[8], 
            (androidx.appcompat.widget.AppCompatTextView) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[11], 
            (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[2], 
            (android.view.View) bindings[10], (android.view.View) bindings[1]
            );
      ((ConstraintLayout) bindings[0]).setTag(null);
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
      // Each put maps a resource id to a slot. Changing these values without updating the
      // constructor's casts would hand views of the wrong type to a cast and throw
      // ClassCastException during construction.
      viewIndexes.put(2131297824, 1);
      viewIndexes.put(2131297651, 2);
      viewIndexes.put(2131297500, 3);
      viewIndexes.put(2131297567, 4);
      viewIndexes.put(2131297014, 5);
      viewIndexes.put(2131297002, 6);
      viewIndexes.put(2131297370, 7);
      viewIndexes.put(2131297510, 8);
      viewIndexes.put(2131297511, 9);
      viewIndexes.put(2131297810, 10);
      viewIndexes.put(2131297552, 11);
      viewIndexes.put(2131297480, 12);
      viewIndexes.put(2131297314, 13);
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
