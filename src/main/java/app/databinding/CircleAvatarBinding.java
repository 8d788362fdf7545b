/*
 * Builds a ProfileRowBinding from an inflated view tree. mapBindings fills a 7-slot array using a
 * six-entry table, and slots 0, 6, 3, 4, 5 and 1 are handed to the superclass in that order.
 * dirtyFlags records a pending rebind: construction and invalidateAll set it and request a pass.
 * executeBindings only resets it, since there are no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public final class CircleAvatarBinding
extends ProfileRowBinding {

    /**
     * mapBindings looks keys up against view ids; values 1 to 6 are slots, and slot 0 is kept for
     * the root layout.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray viewIntArray = new SparseIntArray();
        viewIds = viewIntArray;
        viewIntArray.put(2131297821, 1);
        viewIds.put(2131297016, 2);
        viewIds.put(2131297604, 3);
        viewIds.put(2131297605, 4);
        viewIds.put(2131297609, 5);
        viewIds.put(2131297051, 6);
    }

    public CircleAvatarBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, null, viewIds));
    }

    private CircleAvatarBinding(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        // Slot 0 is cast to ConstraintLayout but slot 1 only to View, so slot 1 may hold any view
        // class while the other slots must match their casts or throw ClassCastException.
        super(dataBindingComponent, root, (ConstraintLayout) objArr[0], (AppCompatImageView) objArr[6], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[5], (View) objArr[1]);

        // Clears the plain view tag on rootLayout before setRootTag links this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting to zero is the whole pass; hasPendingBindings then reports false.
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
