/*
 * Binds a layout with sixteen mapped views. mapBindings fills a seventeen-slot array by id, and
 * the constructor hands two Groups, four images, a RecyclerView, a Space and seven text views to
 * DialBinding in a fixed order. It also checks one Barrier's type and attaches itself to the root.
 * inflate creates the binding from a fixed layout resource. With no variables, bind passes only
 * clear dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.synerix.talk.now.android.R;

public final class SettingsBinding extends DialBinding {
  /**
   * Values 1 to 16 are array slots; every slot except 8, which holds the Barrier, is passed to the
   * superclass.
   */
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131297560, 1);
    viewIdMap.put(2131297557, 2);
    viewIdMap.put(2131297559, 3);
    viewIdMap.put(2131297016, 4);
    viewIdMap.put(2131297647, 5);
    viewIdMap.put(2131297634, 6);
    viewIdMap.put(2131297744, 7);
    viewIdMap.put(2131296651, 8);
    viewIdMap.put(2131296994, 9);
    viewIdMap.put(2131297319, 10);
    viewIdMap.put(2131297048, 11);
    viewIdMap.put(2131297043, 12);
    viewIdMap.put(2131296946, 13);
    viewIdMap.put(2131297632, 14);
    viewIdMap.put(2131297307, 15);
    viewIdMap.put(2131296947, 16);
  }

  /**
   * Nonzero means a rebind is pending; set to 1 by the constructor and invalidateAll, cleared by
   * executeBindings.
   */
  public long dirtyFlags = -1;

  public SettingsBinding(DataBindingComponent component, View rootView) {
    this(component, rootView, mapBindings(component, rootView, 17, null, viewIdMap));
  }

  private SettingsBinding(DataBindingComponent component, View rootView, Object[] objects) {
    // Arguments are positional, so the cast order must match DialBinding's constructor: slot 13 is
    // passed first and slot 16 second, both as Groups, and slot 7 last as a text view. A view
    // whose type differs from its cast throws ClassCastException here.
    super(component, rootView, (androidx.constraintlayout.widget.Group) objects[13],
        (androidx.constraintlayout.widget.Group) objects[16],
        (androidx.appcompat.widget.AppCompatImageView) objects[9],
        (androidx.appcompat.widget.AppCompatImageView) objects[4],
        (androidx.appcompat.widget.AppCompatImageView) objects[12],
        (androidx.appcompat.widget.AppCompatImageView) objects[11],
        (androidx.recyclerview.widget.RecyclerView) objects[15],
        (androidx.legacy.widget.Space) objects[10],
        (androidx.appcompat.widget.AppCompatTextView) objects[2],
        (androidx.appcompat.widget.AppCompatTextView) objects[3],
        (androidx.appcompat.widget.AppCompatTextView) objects[1],
        (androidx.appcompat.widget.AppCompatTextView) objects[14],
        (androidx.appcompat.widget.AppCompatTextView) objects[6],
        (androidx.appcompat.widget.AppCompatTextView) objects[5],
        (androidx.appcompat.widget.AppCompatTextView) objects[7]);
    // 17 is the highest map value, 16, plus one for the root in slot 0.
        // Only type-checked; this view has no field.
    Barrier barrier = (Barrier) objects[8];
    ((androidx.constraintlayout.widget.ConstraintLayout) objects[0]).setTag(null);
    setRootTag(rootView);
    // Marks the binding dirty before requestRebind so the first scheduled pass has work to clear.
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Asks the library to schedule executeBindings, which clears the flag set above.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since no variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout resource and returns its registered binding; the
        // implicit cast to SettingsBinding throws if the resource is bound by another class.
        return DataBindingUtil.inflate(inflater, R.layout.activity_dial, root, attachToRoot);
    }
}
