/*
 * Fills BareBindingBase from a view tree. mapBindings fills a two-slot array with the root
 * ConstraintLayout and one id-mapped view. The constructor then clears the root's tag, tags the
 * root with this binding and schedules the first bind. dirtyFlags reads 1 until executeBindings
 * sets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public final class TitleRowBindingImpl
    extends BareBindingBase
{
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1;

    public TitleRowBindingImpl(DataBindingComponent component, View rootView) {
        this(component, rootView, mapBindings(component, rootView, 2, null, viewIdMap));
    }

    private TitleRowBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(rootView);
        // The lock guards dirtyFlags against a bind running on another thread; hasPendingBindings
        // reads it under the same lock.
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
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        viewIdMap.put(2131297671, 1);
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
