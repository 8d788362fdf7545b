/*
 * Supplies the host activity's history fragment. It returns the fragment tagged "history" if that
 * is a HistoryFragment; otherwise it returns a new HistoryFragment.
 */
package app.home.controller;

import app.calls.history.HistoryFragment;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

public final class HistoryFragmentProvider implements Function0 {
    public final HomeActivityController host;

    public HistoryFragmentProvider(HomeActivityController homeActivityController) {
        this.host = homeActivityController;
    }

    @Override
    public final Object invoke() {
        Fragment D = this.host.activity.getSupportFragmentManager().findFragmentByTag("history");
        // A fragment under that tag of any other class is treated as absent.
        HistoryFragment historyFragment = D instanceof HistoryFragment ? (HistoryFragment) D : null;
        return historyFragment == null ? new HistoryFragment() : historyFragment;
    }
}
