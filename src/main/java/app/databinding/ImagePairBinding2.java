/*
 * Concrete ImageTextRowBinding for a LinearLayout-rooted row holding two images and a label. The
 * public constructor lets mapBindings fill four slots: the root at 0 and slots 1 to 3 from
 * viewIds. It then forwards leftImage from slot 1, rightImage from slot 3 and label from slot 2.
 * dirtyFlags is the only binding state: construction and invalidateAll set it to 1 and call
 * requestRebind, and executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImagePairBinding2 extends ImageTextRowBinding {
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIds;

    public ImagePairBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, viewIds));
    }

    private ImagePairBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 
                (AppCompatImageView) objArr[1], 
                (AppCompatImageView) objArr[3], 
                (AppCompatTextView) objArr[2]);
        ((LinearLayout) objArr[0]).setTag(null);
        // Stores this binding on the root view under the data binding tag key, so DataBindingUtil
        // can find the binding from that view later.
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // View id -> index in the mapped views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131297076, 1);
        viewIds.put(2131297665, 2);
        viewIds.put(2131297077, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until the next executeBindings.
            return this.dirtyFlags != 0;
        }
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
