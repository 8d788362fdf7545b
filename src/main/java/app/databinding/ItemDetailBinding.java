/*
 * Concrete ProfileDetailBinding for a large ConstraintLayout-rooted view. The public constructor
 * has mapBindings fill nineteen slots: slot 0 for the root and slots 1 to 18 from the eighteen
 * viewIds entries. The private constructor forwards thirteen text views followed by two plain
 * Views in the order the superclass expects. The binding holds no variables or observed fields, so
 * dirtyFlags, guarded by this object's lock, is the only state the other methods touch.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ItemDetailBinding extends ProfileDetailBinding {
    public long dirtyFlags;

    public static final SparseIntArray viewIds;

    public ItemDetailBinding(DataBindingComponent dataBindingComponent, View view) {
        // 19 is the slot count: the largest index in viewIds is 18, plus slot 0 for the root, so
        // every mapped index fits the array.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 19, null, viewIds));
    }

    private ItemDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot order differs from argument order: the first two text views are slots 2 and 3, the
        // tenth is slot 1, and the two View arguments are slots 7 and 10.
        super(dataBindingComponent, view, 
                (AppCompatTextView) objArr[2], 
                (AppCompatTextView) objArr[3], 
                (AppCompatTextView) objArr[16], 
                (AppCompatTextView) objArr[6], 
                (AppCompatTextView) objArr[12], 
                (AppCompatTextView) objArr[17], 
                (AppCompatTextView) objArr[11], 
                (AppCompatTextView) objArr[15], 
                (AppCompatTextView) objArr[18], 
                (AppCompatTextView) objArr[1], 
                (AppCompatTextView) objArr[9], 
                (AppCompatTextView) objArr[13], 
                (AppCompatTextView) objArr[14], 
                (View) objArr[7], 
                (View) objArr[10]);
        // Set after super returns, then replaced by 1 straight away, so a rebind is pending when
        // requestRebind is called.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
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
        sparseIntArray.put(2131297765, 1);
        viewIds.put(2131297500, 2);
        viewIds.put(2131297567, 3);
        viewIds.put(2131296784, 4);
        viewIds.put(2131297592, 5);
        viewIds.put(2131297593, 6);
        viewIds.put(2131297813, 7);
        viewIds.put(2131297766, 8);
        viewIds.put(2131297767, 9);
        viewIds.put(2131297814, 10);
        viewIds.put(2131297751, 11);
        viewIds.put(2131297644, 12);
        viewIds.put(2131297774, 13);
        viewIds.put(2131297792, 14);
        viewIds.put(2131297761, 15);
        viewIds.put(2131297591, 16);
        viewIds.put(2131297724, 17);
        viewIds.put(2131297762, 18);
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
        synchronized (this) {
            pending = this.dirtyFlags != 0;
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
