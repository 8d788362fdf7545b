/*
 * Lazily supplies one of two objects, chosen by an int type fixed at construction. Type 0 reads
 * the target as a HomeActivityController and returns its fragment tagged "contact", or a new
 * ContactListFragment if there is none. Any other type reads the target as a HistoryFragment and
 * builds an inner HistoryAdapter on it.
 */
package app.home.controller;

import app.calls.history.ContactListFragment;
import app.calls.history.HistoryFragment;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

public final class FragmentProvider implements Function0 {
    public final int type;
    public final Object target;

    /**
     * The target's class must match the type, or invoke fails on its cast.
     */
    public FragmentProvider(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                Fragment D = ((HomeActivityController) this.target).activity.getSupportFragmentManager().findFragmentByTag("contact");
                // Reusing a fragment the manager already holds, such as one restored after
                // recreation, keeps a second copy from being created.
                ContactListFragment contactsFragment = D instanceof ContactListFragment ? (ContactListFragment) D : null;
                return contactsFragment == null ? new ContactListFragment() : contactsFragment;
            default:
                HistoryFragment historyFragment = (HistoryFragment) this.target;
                return historyFragment.new HistoryAdapter();
        }
    }
}
