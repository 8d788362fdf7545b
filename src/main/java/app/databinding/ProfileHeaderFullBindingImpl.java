/*
 * Fills ProfileHeaderBinding2, and through it every alias name, from a view tree. mapBindings
 * collects the root and nine id-mapped views into ten slots, and the private constructor casts
 * them in the base class's parameter order. dirtyFlags tracks a pending rebind, which
 * executeBindings only clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public final class ProfileHeaderFullBindingImpl
    extends ProfileHeaderBinding2
{
    /**
     * Keys are view ids and values are the slot indexes the private constructor reads, so a change
     * to one must be matched in the other.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1;

    public ProfileHeaderFullBindingImpl(DataBindingComponent component, View rootView) {
        this(component, rootView, mapBindings(component, rootView, 10, null, viewIdMap));
    }

    private ProfileHeaderFullBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        // Traced through the base class: slot 4 becomes imageOne and so ivAuthIcon, and slot 1
        // becomes imageTwo and ivClose. Slot 3 becomes textOne and tvAuthIdFeedback, and slot 9
        // becomes textTwo and tvAuthStatus. Slot 8 becomes tvContinue, slot 5 tvAuthTitle, slot 6
        // tvAuthDesc, slot 2 tvSkip and slot 7 tvTermsOfUse.
        super(component, rootView, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[7]);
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
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        viewIdMap.put(2131297008, 1);
        viewIdMap.put(2131297737, 2);
        viewIdMap.put(2131297490, 3);
        viewIdMap.put(2131296997, 4);
        viewIdMap.put(2131297619, 5);
        viewIdMap.put(2131297620, 6);
        viewIdMap.put(2131297755, 7);
        viewIdMap.put(2131297519, 8);
        viewIdMap.put(2131297493, 9);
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
