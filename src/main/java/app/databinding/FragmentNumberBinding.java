/*
 * Binds the number tab's layout into the ActivityScrollBinding superclass. mapBindings looks up
 * each of the 25 ids in sViewsWithIds and places its view at the slot given there, with the
 * ScrollView root at slot 0. The constructor passes slots 1 to 14, then the root, then slots 15 to
 * 25; no variables are bound. mDirtyFlags alone tracks whether a rebind is pending. The
 * constructor and invalidateAll set it to 1 and schedule a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.synerix.talk.now.android.R;

public final class FragmentNumberBinding extends ActivityScrollBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_stack_view, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.cl_do_not_disturb, 3);
        sViewsWithIds.put(R.id.fl_ad_view, 4);
        sViewsWithIds.put(R.id.fl_expense, 5);
        sViewsWithIds.put(R.id.fl_get_more, 6);
        sViewsWithIds.put(R.id.fl_create_number, 7);
        sViewsWithIds.put(R.id.group_pending_credit, 8);
        sViewsWithIds.put(R.id.iv_user, 9);
        sViewsWithIds.put(R.id.iv_menu, 10);
        sViewsWithIds.put(R.id.iv_pending_credit, 11);
        sViewsWithIds.put(R.id.iv_logo, 12);
        sViewsWithIds.put(R.id.iv_msg_indicator, 13);
        sViewsWithIds.put(R.id.lav_ad_credit, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.tv_show_all, 16);
        sViewsWithIds.put(R.id.tv_credit, 17);
        sViewsWithIds.put(R.id.tv_pending_desc, 18);
        sViewsWithIds.put(R.id.tv_voicemail, 19);
        sViewsWithIds.put(R.id.tv_pending_credit, 20);
        sViewsWithIds.put(R.id.tv_verification, 21);
        sViewsWithIds.put(R.id.tv_do_not_disturb, 22);
        sViewsWithIds.put(R.id.tv_caller_name, 23);
        sViewsWithIds.put(R.id.tv_spam_detect, 24);
        sViewsWithIds.put(R.id.tv_adjust, 25);
    }

    /**
     * Starts with all bits set (-1). The constructor overwrites it with 1 before the first
     * requestRebind.
     */
    public long mDirtyFlags = -1L;

    public FragmentNumberBinding(DataBindingComponent bindingComponent, View root) {
        // 26 is the root slot plus positions 1 to 25. A new position needs this count raised, or
        // its slot lies outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private FragmentNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ScrollView root goes in as the fifteenth view argument, after the Lottie view at
        // slot 14 and before the text views at slots 15 to 25, because that is where the
        // superclass constructor takes it. A view moved to another slot in sViewsWithIds must also
        // move here.
        super(bindingComponent, root, (RecyclerView) bindings[1], 
                (ConstraintLayout) bindings[2], 
                (ConstraintLayout) bindings[3], 
                (FrameLayout) bindings[4], 
                (FrameLayout) bindings[5], 
                (FrameLayout) bindings[6], 
                (FrameLayout) bindings[7], 
                (Group) bindings[8], 
                (AppCompatImageView) bindings[9], 
                (AppCompatImageView) bindings[10], 
                (AppCompatImageView) bindings[11], 
                (AppCompatImageView) bindings[12], 
                (AppCompatImageView) bindings[13], 
                (LottieAnimationView) bindings[14], 
                (ScrollView) bindings[0], 
                (AppCompatTextView) bindings[15], 
                (AppCompatTextView) bindings[16], 
                (AppCompatTextView) bindings[17], 
                (AppCompatTextView) bindings[18], 
                (AppCompatTextView) bindings[19], 
                (AppCompatTextView) bindings[20], 
                (AppCompatTextView) bindings[21], 
                (AppCompatTextView) bindings[22], 
                (AppCompatTextView) bindings[23], 
                (AppCompatTextView) bindings[24], 
                (AppCompatTextView) bindings[25]);
        ((View) bindings[0]).setTag(null);
        // setRootTag attaches this binding to the root view, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings to run later rather than at once; until it runs,
        // hasPendingBindings returns true.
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
            // Reads the flag under the same lock its writers take, so a value set on another
            // thread is seen here.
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
        // This binding has no variables, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
