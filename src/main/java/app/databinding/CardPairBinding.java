/*
 * Concrete binding for a layout with two cards, four text views and a view switcher. It takes
 * those views directly in its constructor rather than mapping a root itself. The static mapViews
 * returns the views found under a root, placed by the slots in viewIdIndex. No variables are
 * bound, so dirtyFlags is the only state: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.cardview.widget.CardView;

import androidx.databinding.DataBindingComponent;

public final class CardPairBinding extends BaseCardBinding {

    /**
     * Maps a view id to its slot in the array that mapBindings fills. The eight entries take slots
     * 1 to 8.
     */
    public static final SparseIntArray viewIdIndex;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(2131296822, 1);
        viewIdIndex.put(2131297073, 2);
        viewIdIndex.put(2131297663, 3);
        viewIdIndex.put(2131297661, 4);
        viewIdIndex.put(2131296823, 5);
        viewIdIndex.put(2131297074, 6);
        viewIdIndex.put(2131297664, 7);
        viewIdIndex.put(2131297662, 8);
    }

    /**
     * No constructor here assigns it, so it starts at 0. A fresh instance reports no pending
     * bindings until invalidateAll runs.
     */
    public long dirtyFlags;

    /**
     * There are no variables to push into views, so a binding pass only marks the instance clean.
     * It takes the same lock as every other flag access.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Reads the flag under the instance lock, so it sees a value written by invalidateAll on
     * another thread.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public CardPairBinding(DataBindingComponent bindings, View view, CardView firstCard, CardView secondCard, TextView firstText,
            TextView secondText, TextView thirdText, TextView fourthText, ViewSwitcher switcher) {
        super(bindings, view, firstCard, secondCard, firstText, secondText, thirdText, fourthText, switcher);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind, so hasPendingBindings already returns true
            // while the rebind waits to run.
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

    /**
     * numBindings sizes the returned array and must be at least 9, because the highest slot in
     * viewIdIndex is 8. A smaller size throws ArrayIndexOutOfBoundsException.
     */
    public static Object[] mapViews(DataBindingComponent bindingComponent, View root, int numBindings) {
        return mapBindings(bindingComponent, root, numBindings, null, viewIdIndex);
    }
}
