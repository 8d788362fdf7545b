/*
 * Holds the View for a view-backed target.
 */
package coil.request;

import M9.Q_2;

import android.view.View;

public final class ViewTargetInfo implements TargetInfo {
    public final View view;

    public ViewTargetInfo(View view, Q_2 handle) {
        this.view = view;
    }
}
