/*
 * Concrete binding for a LinearLayout-rooted view that holds four buttons. The public constructor
 * has mapBindings fill a five-slot array, with slot 0 as the root and slots 1 to 4 taken from the
 * viewIds table. The private constructor then hands the buttons to ButtonGroupBinding. The only
 * binding state is dirtyFlags: construction and invalidateAll set it to 1 and call requestRebind,
 * and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ButtonRowBinding extends ButtonGroupBinding {

    public long dirtyFlags;
    public static final SparseIntArray viewIds;

    public ButtonRowBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, null, viewIds));
    }

    private ButtonRowBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Argument order is not slot order: firstButton gets slot 2, secondButton slot 3,
        // thirdButton slot 1 and fourthButton slot 4.
        super(dataBindingComponent, view, 
              (AppCompatButton) objArr[2], 
              (AppCompatButton) objArr[3], 
              (AppCompatButton) objArr[1], 
              (AppCompatButton) objArr[4]);
        this.dirtyFlags = -1L;
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    // View id -> index in the mapped views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131296676, 1);
        viewIds.put(2131296674, 2);
        viewIds.put(2131296675, 3);
        viewIds.put(2131296685, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean pending;
        // Read under the same lock that executeBindings and invalidateAll take, so the answer
        // matches the latest completed write of the flag.
        synchronized (this) {
            pending = this.dirtyFlags != 0L;
        }
        return pending;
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
