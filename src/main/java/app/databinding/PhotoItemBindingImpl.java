/*
 * Fills PhotoBinding from a layout holding a PhotoView and an image view. mapBindings fills three
 * slots: the root in slot 0 and the two id-mapped views in slots 1 and 2. The private constructor
 * hands those two views to the base class before scheduling the first bind, and dirtyFlags stays 1
 * until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoItemBindingImpl
    extends PhotoBinding
{
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1;

    public PhotoItemBindingImpl(DataBindingComponent component, View rootView) {
        this(component, rootView, mapBindings(component, rootView, 3, null, viewIdMap));
    }

    private PhotoItemBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        // The arguments go in the order image view then PhotoView, which is the reverse of their
        // slot order, 2 then 1.
        super(component, rootView, (AppCompatImageView) bindings[2], (PhotoView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(rootView);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock the writers use, so a bind finished on another thread
        // is seen.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        viewIdMap.put(2131297266, 1);
        viewIdMap.put(2131296999, 2);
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
