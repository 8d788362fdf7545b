/*
 * Builds an AvatarBaseBinding from a view tree that already exists. mapBindings walks the tree
 * with a static table and places views into an array of slots, and chosen slots go to the base
 * constructor. A single dirtyFlags value tracks whether a rebind is pending: construction and
 * invalidateAll set it and request a rebind. executeBindings only clears it, because the binding
 * has no variables and no observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.databinding.DataBindingComponent;

public final class AvatarBinding extends AvatarBaseBinding {

    /**
     * Maps each key to a slot in the 11-entry array that mapBindings fills while matching view
     * ids; slot 0 is absent from the table and is read below as the root ConstraintLayout.
     */
    public static final SparseIntArray viewIds;
    /**
     * Nonzero means a rebind is pending; hasPendingBindings reports exactly this test.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray viewIntArray = new SparseIntArray();
        viewIds = viewIntArray;
        viewIntArray.put(2131297008, 1);
        viewIds.put(2131297737, 2);
        viewIds.put(2131297621, 3);
        viewIds.put(2131297626, 4);
        viewIds.put(2131296954, 5);
        viewIds.put(2131296955, 6);
        viewIds.put(2131297054, 7);
        viewIds.put(2131297507, 8);
        viewIds.put(2131297755, 9);
        viewIds.put(2131297519, 10);
    }

    public AvatarBinding(DataBindingComponent component, View root) {
        // The array size 11 covers slot 0 plus the table values 1 through 10.
        this(component, root, mapBindings(component, root, 11, null, viewIds));
    }

    private AvatarBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots reach the base in this order: 1 for the image and 7 for the rounded image, then 8,
        // 10, 2 and 9 for titleText, subtitleText, captionText and footerText. So ivClose is slot
        // 1 and tvTermsOfUse is slot 9. A slot that holds another view class throws
        // ClassCastException here.
        super(component, root, (AppCompatImageView) bindings[1], (RoundedImageView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[9]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to root so the library can later find it from the view.
        setRootTag(root);
        // The flag is set under the same lock that executeBindings and hasPendingBindings take,
        // and requestRebind then schedules a pass that will clear it.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // With nothing to bind, the pass only clears the flag; hasPendingBindings then returns
        // false until invalidateAll runs.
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
