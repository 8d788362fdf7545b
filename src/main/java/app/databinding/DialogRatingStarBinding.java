/*
 * Fills ItemRatingBinding with the rating dialog's views. It passes the root FrameLayout from slot
 * 0, then eight views from slots 1 to 8 of the array that mapBindings builds from sViewsWithIds.
 * The root is also handed to the superclass, and its plain tag is cleared before setRootTag runs.
 * No variables are bound; mDirtyFlags only marks a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.synerix.talk.now.android.R;

public final class DialogRatingStarBinding extends ItemRatingBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // R.id.root names the ConstraintLayout at slot 1, not the binding's root view, which sits
        // at slot 0.
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.iv_badge, 4);
        sViewsWithIds.put(R.id.iv_star, 5);
        sViewsWithIds.put(R.id.animation, 6);
        sViewsWithIds.put(R.id.rating_bar, 7);
        sViewsWithIds.put(R.id.tv_summary, 8);
    }

    public long mDirtyFlags = -1L;

    public DialogRatingStarBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root plus positions 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DialogRatingStarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.FrameLayout) bindings[0], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[5], (com.airbnb.lottie.LottieAnimationView) bindings[6], (android.widget.RatingBar) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Setting 1 before requestRebind marks a rebind as pending. hasPendingBindings then
            // returns true until executeBindings clears the flag.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
