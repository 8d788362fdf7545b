/*
 * Holds the views of a voicemail row: date, play icon, progress bar, duration, convert label and
 * text. The id map is empty, so mapBindings fills only the root slot, and each view is looked up
 * by id under the root instead; a field is null when the inflated layout lacks that id. The dirty
 * flag follows a set-to-1, requestRebind, clear-in-executeBindings cycle, and setVariable rejects
 * every variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synerix.talk.now.android.R;

public final class LayoutVoicemailListItemBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    /**
     * -1 has every bit set; the constructor replaces it with 1 before the first rebind is
     * requested.
     */
    public long mDirtyFlags = -1L;

    public final TextView tvVmDate;
    public final ImageView ivVmPlay;
    public final ProgressBar pbVmProgress;
    public final TextView tvVmDuration;
    public final TextView tvVmConvert;
    public final TextView tvVmText;

    public LayoutVoicemailListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Size 1 covers only the root at index 0, since no ids are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private LayoutVoicemailListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding tracks.
        super(bindingComponent, root, 0);
        tvVmDate = root.findViewById(R.id.tv_vm_date);
        ivVmPlay = root.findViewById(R.id.iv_vm_play);
        pbVmProgress = root.findViewById(R.id.pb_vm_progress);
        tvVmDuration = root.findViewById(R.id.tv_vm_duration);
        tvVmConvert = root.findViewById(R.id.tv_vm_convert);
        tvVmText = root.findViewById(R.id.tv_vm_text);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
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
