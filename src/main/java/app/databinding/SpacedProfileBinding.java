/*
 * Concrete ProfileBinding for a ConstraintLayout-rooted view. The public constructor has
 * mapBindings fill fifteen slots: the root at 0 plus fourteen from viewIds. The private
 * constructor passes a nested ConstraintLayout, an image view and seven text views to
 * ProfileBinding, which also exposes some of them under second names. The binding keeps only
 * dirtyFlags, set to 1 with requestRebind on construction and invalidateAll, and reset by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SpacedProfileBinding extends ProfileBinding {
    public long dirtyFlags;

    public static final SparseIntArray viewIds;

    public SpacedProfileBinding(DataBindingComponent dataBindingComponent, View view) {
        // Fifteen slots, because the highest viewIds index is 14, plus slot 0 for the root.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 15, null, viewIds));
    }

    private SpacedProfileBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // ProfileBinding's root field receives slot 5, a separate ConstraintLayout, not slot 0.
        // icon is slot 11, and the text views are slots 4, 8, 6, 12, 3, 7 and 10 in argument
        // order, so subtitleView and tvOriginPrice are both slot 8.
        super(dataBindingComponent, view, 
                (ConstraintLayout) objArr[5], 
                (AppCompatImageView) objArr[11], 
                (AppCompatTextView) objArr[4], 
                (AppCompatTextView) objArr[8], 
                (AppCompatTextView) objArr[6], 
                (AppCompatTextView) objArr[12], 
                (AppCompatTextView) objArr[3], 
                (AppCompatTextView) objArr[7], 
                (AppCompatTextView) objArr[10]);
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
        sparseIntArray.put(2131297089, 1);
        viewIds.put(2131297322, 2);
        viewIds.put(2131297765, 3);
        viewIds.put(2131297556, 4);
        viewIds.put(2131296775, 5);
        viewIds.put(2131297700, 6);
        viewIds.put(2131297776, 7);
        viewIds.put(2131297681, 8);
        viewIds.put(2131297323, 9);
        viewIds.put(2131297778, 10);
        viewIds.put(2131297030, 11);
        viewIds.put(2131297752, 12);
        viewIds.put(2131297738, 13);
        viewIds.put(2131297321, 14);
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
