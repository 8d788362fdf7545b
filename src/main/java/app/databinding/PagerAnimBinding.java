/*
 * Concrete PagerScreenBinding for a ConstraintLayout-rooted screen with a logo, two text views, a
 * ViewPager2, a LinearLayoutCompat and a FrameLayout. mapBindings fills ten slots: the root at 0
 * and nine more from viewIds. The private constructor forwards six of them, then tags the root and
 * requests the first rebind. The other members only read, set or clear dirtyFlags, because no
 * variables or observed fields exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PagerAnimBinding extends PagerScreenBinding {
    public long dirtyFlags;

    public static final SparseIntArray viewIds;

    public PagerAnimBinding(DataBindingComponent dataBindingComponent, View view) {
        // Ten slots, because the highest viewIds index is 9, plus slot 0 for the root.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, null, viewIds));
    }

    private PagerAnimBinding(
            DataBindingComponent dataBindingComponent, 
            View view, 
            Object[] objArr) {
        // flAdView is slot 8, ivLogo slot 1, titleView slot 7, subtitleView slot 9, pager slot 2
        // and vpIndicator slot 3.
        super(dataBindingComponent, view, 
                (FrameLayout) objArr[8], 
                (AppCompatImageView) objArr[1], 
                (AppCompatTextView) objArr[7], 
                (AppCompatTextView) objArr[9], 
                (ViewPager2) objArr[2], 
                (LinearLayoutCompat) objArr[3]);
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
        sparseIntArray.put(2131297058, 1);
        viewIds.put(2131297834, 2);
        viewIds.put(2131297836, 3);
        viewIds.put(2131296940, 4);
        viewIds.put(2131296938, 5);
        viewIds.put(2131297114, 6);
        viewIds.put(2131297597, 7);
        viewIds.put(2131296913, 8);
        viewIds.put(2131297598, 9);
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
            // Non-zero means a rebind is still owed: 1 after construction or invalidateAll, 0
            // after executeBindings.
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
