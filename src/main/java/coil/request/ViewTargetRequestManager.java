/*
 * Per-view state shared by successive requests: the current delegate, a disposal job and a target.
 * As an attach-state listener, on attach it calls request.a with the current delegate's defaults.
 * On detach it calls e(null) on the delegate's job and removes the delegate and its target from
 * the lifecycle, but leaves the delegate field set.
 */
package coil.request;

import M9.s0_2;

import android.view.View;

import androidx.lifecycle.Lifecycle;

public final class ViewTargetRequestManager implements View.OnAttachStateChangeListener {

    public final View view;
    public ViewTargetInfo target;
    public s0_2 job;
    public ViewTargetRequestDelegate delegate;
    public boolean attached;

    public ViewTargetRequestManager(View view) {
        this.view = view;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        ViewTargetRequestDelegate viewTargetRequestDelegate = this.delegate;
        if (viewTargetRequestDelegate != null) {
            // The flag is set only when a delegate is present.
            this.attached = true;
            viewTargetRequestDelegate.request.a(viewTargetRequestDelegate.defaults);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        ViewTargetRequestDelegate viewTargetRequestDelegate = this.delegate;
        if (viewTargetRequestDelegate != null) {
            s0_2 job = viewTargetRequestDelegate.job;
            job.e(null);
            E1.a_2 imageViewTarget = viewTargetRequestDelegate.target;
            Lifecycle lifecycle = viewTargetRequestDelegate.lifecycle;
            if (imageViewTarget != null) {
                lifecycle.removeObserver(imageViewTarget);
            }
            lifecycle.removeObserver(viewTargetRequestDelegate);
        }
    }
}
