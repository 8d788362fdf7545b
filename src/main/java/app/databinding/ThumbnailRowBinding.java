/*
 * Binds a fifteen-slot layout and passes one image and five texts to ImageTextsBinding, which also
 * exposes them under screen names. The public constructor maps views by ID once. The private
 * constructor casts the slots, clears the root's tag, stores the binding on the root and queues a
 * rebind. No variables or observable fields exist, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ThumbnailRowBinding extends ImageTextsBinding {

    /**
     * Fourteen IDs fill slots 1 to 14; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlag;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131297008, 1);
        viewIds.put(2131297105, 2);
        viewIds.put(2131297618, 3);
        viewIds.put(2131297589, 4);
        viewIds.put(2131296760, 5);
        viewIds.put(2131297685, 6);
        viewIds.put(2131297544, 7);
        viewIds.put(2131297545, 8);
        viewIds.put(2131297772, 9);
        viewIds.put(2131297746, 10);
        viewIds.put(2131297747, 11);
        viewIds.put(2131297612, 12);
        viewIds.put(2131297703, 13);
        viewIds.put(2131297755, 14);
    }

    public ThumbnailRowBinding(DataBindingComponent diComponent, View root) {
        // The size 15 is one past the highest slot, 14.
        this(diComponent, root, mapBindings(diComponent, root, 15, null, viewIds));
    }

    // Views are mapped once and handed to the base binding by index.
    private ThumbnailRowBinding(DataBindingComponent diComponent, View root, Object[] bindings) {
        // Slot 1 is the image, and the texts come from slots 8, 12, 13, 14 and 9. Through the
        // aliases in ImageTextsBinding, slot 8 is tvCountdown, slot 12 is tvIapAction, slot 13 is
        // tvPrivacyPolicy, slot 14 is tvTermsOfUse and slot 9 is tvTopUpHere.
        super(diComponent, root, (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[9]);
        // Every bit is set first, then narrowed to 1 under the lock before the rebind request.
        this.dirtyFlag = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlag = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlag = 0x00000000;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings resets the flag.
            return dirtyFlag != 0x00000000;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlag = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
