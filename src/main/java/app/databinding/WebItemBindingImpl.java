/*
 * Fills WebItemBinding from a view tree. mapBindings puts the root ConstraintLayout in slot 0 and
 * four id-mapped views in slots 1 to 4. The private constructor passes slot 1 as ivBack, slot 4 as
 * the ProgressBar, slot 2 as the text view and slot 3 as the WebView. dirtyFlags is 1 from
 * construction until the scheduled executeBindings sets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public final class WebItemBindingImpl
    extends WebItemBinding
{
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1;

    public WebItemBindingImpl(DataBindingComponent component, View rootView) {
        this(component, rootView, mapBindings(component, rootView, 5, null, viewIdMap));
    }

    private WebItemBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, (AppCompatImageView) bindings[1], (ProgressBar) bindings[4],
                (AppCompatTextView) bindings[2], (WebView) bindings[3]);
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
        viewIdMap.put(2131296999, 1);
        viewIdMap.put(2131297765, 2);
        viewIdMap.put(2131297848, 3);
        viewIdMap.put(2131297276, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returning false tells callers this binding takes no layout variables, so any variableId is
     * rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returning false means no observed field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
