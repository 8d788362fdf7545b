/*
 * Concrete binding for a form with icons, a country code picker, two text inputs, a spinner and a
 * list, all stored by FormBaseBinding. Unlike the mapped bindings here, its constructor receives
 * views that are already resolved. mapViews exposes the id-to-slot lookup, so a caller can build
 * that array first and pass its entries in. executeBindings clears dirtyFlags and
 * hasPendingBindings reads it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;
import androidx.databinding.DataBindingComponent;

public final class PhoneInputBinding extends FormBaseBinding {

    public long dirtyFlags;

    public PhoneInputBinding(DataBindingComponent component, View root, AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon, CountryCodePicker countryCodePicker, AppCompatEditText firstInput, AppCompatImageView fourthIcon, AppCompatImageView fifthIcon, AppCompatImageView sixthIcon, AppCompatImageView seventhIcon, ConstraintLayout firstLayout, LinearLayout rowLayout, ConstraintLayout secondLayout, RecyclerView recyclerView, AppCompatSpinner spinner, AppCompatEditText secondInput, AppCompatTextView labelText) {
        // Views are forwarded in the order FormBaseBinding declares them; dirtyFlags keeps its
        // Java default of 0 here, so no bind is pending until invalidateAll is called.
        super(component, root, firstIcon, secondIcon, thirdIcon, countryCodePicker, firstInput, fourthIcon, fifthIcon, sixthIcon, seventhIcon, firstLayout, rowLayout, secondLayout, recyclerView, spinner, secondInput, labelText);
    }

    @Override
    public final void executeBindings() {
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

    public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        // Keys are view ids and values are slots 1 to 18 in the array mapViews returns, with slot
        // 0 left for the root; an array smaller than 19 has no room for slot 18.
        VIEW_ID_TO_INDEX.put(2131297059, 1);
        VIEW_ID_TO_INDEX.put(2131297062, 2);
        VIEW_ID_TO_INDEX.put(2131297058, 3);
        VIEW_ID_TO_INDEX.put(2131297140, 4);
        VIEW_ID_TO_INDEX.put(2131297097, 5);
        VIEW_ID_TO_INDEX.put(2131297729, 6);
        VIEW_ID_TO_INDEX.put(2131297376, 7);
        VIEW_ID_TO_INDEX.put(2131297765, 8);
        VIEW_ID_TO_INDEX.put(2131297339, 9);
        VIEW_ID_TO_INDEX.put(2131296721, 10);
        VIEW_ID_TO_INDEX.put(2131297448, 11);
        VIEW_ID_TO_INDEX.put(2131296682, 12);
        VIEW_ID_TO_INDEX.put(2131297305, 13);
        VIEW_ID_TO_INDEX.put(2131297117, 14);
        VIEW_ID_TO_INDEX.put(2131296699, 15);
        VIEW_ID_TO_INDEX.put(2131297135, 16);
        VIEW_ID_TO_INDEX.put(2131296887, 17);
        VIEW_ID_TO_INDEX.put(2131296700, 18);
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

    public static Object[] mapViews(DataBindingComponent bindingComponent, View root, int numBindings) {
        // Walks root's view tree and puts each view whose id appears in VIEW_ID_TO_INDEX at its
        // mapped slot; include layouts are not looked up, since that argument is null.
        return mapBindings(bindingComponent, root, numBindings, null, VIEW_ID_TO_INDEX);
    }
}
