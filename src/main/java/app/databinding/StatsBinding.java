/*
 * Builds a StatsBaseBinding from an inflated tree. mapBindings fills a six-slot array from a
 * five-entry table, and slots 3, 5 and 1 are passed to the base as its three text views.
 * dirtyFlags marks a pending rebind; the constructor and invalidateAll set it, and executeBindings
 * only clears it, because there is nothing to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public final class StatsBinding extends StatsBaseBinding {

    /**
     * Keys are matched with view ids; values 1 to 5 are slots, and slot 0 is the root layout.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray viewIntArray = new SparseIntArray();
        viewIds = viewIntArray;
        viewIntArray.put(2131297765, 1);
        viewIds.put(2131297094, 2);
        viewIds.put(2131297494, 3);
        viewIds.put(2131296651, 4);
        viewIds.put(2131297509, 5);
    }

    public StatsBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, null, viewIds));
    }

    private StatsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Trace: image gets slot 3, titleText and describeView get slot 5, and subtitleText and
        // subtitleView get slot 1.
        super(component, root, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Clearing is the entire pass; hasPendingBindings reports false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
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
