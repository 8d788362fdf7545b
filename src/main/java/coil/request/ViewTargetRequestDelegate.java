/*
 * Binds one request to a view target's lifecycle and to the ViewTargetRequestManager obtained for
 * the target's view. start and checkViewAttached make this delegate the manager's current one
 * after detaching any previous delegate. onDestroy schedules a DisposeCoroutine that clears the
 * delegate. Each step that installs this delegate first calls e(null) on the old one's job and
 * removes the old observers, so a replaced delegate stops observing its lifecycle.
 */
package coil.request;

import M9.Y_2;
import M9.l0;
import M9.s0_2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CancellationException;

public final class ViewTargetRequestDelegate implements RequestLifecycleObserver {

    public final t1.i_2 request;
    public final E1.a_2 target;
    public final BannerCallback defaults;
    public final Lifecycle lifecycle;
    public final s0_2 job;

    public ViewTargetRequestDelegate(t1.i_2 request, BannerCallback defaults, E1.a_2 target, Lifecycle lifecycle, s0_2 job) {
        this.request = request;
        this.defaults = defaults;
        this.target = target;
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public final void checkViewAttached() {
        E1.a_2 imageViewTarget = this.target;
        // An attached view needs no change; otherwise the delegate is installed and a
        // CancellationException stops the request.
        if (imageViewTarget.b.isAttachedToWindow()) {
            return;
        }
        ViewTargetRequestManager viewTargetRequestManager = H1.h_2.c(imageViewTarget.b);
        // Detach the delegate previously registered for this view before taking its place.
        ViewTargetRequestDelegate delegate = viewTargetRequestManager.delegate;
        if (delegate != null) {
            delegate.job.e(null);
            E1.a_2 imageViewTarget2 = delegate.target;
            Lifecycle lifecycle = delegate.lifecycle;
            if (imageViewTarget2 != null) {
                lifecycle.removeObserver(imageViewTarget2);
            }
            lifecycle.removeObserver(delegate);
        }
        viewTargetRequestManager.delegate = this;
        // The exception is thrown after this delegate is installed, so the manager's
        // onViewAttachedToWindow still finds it if that method is called later.
        throw new CancellationException("'ViewTarget.view' must be attached to a window.");
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        ViewTargetRequestManager viewTargetRequestManager = H1.h_2.c(this.target.b);
        // The old job's e(null), the new job and the cleared target are all set while the
        // manager's lock is held.
        synchronized (viewTargetRequestManager) {
            s0_2 job = viewTargetRequestManager.job;
            if (job != null) {
                job.e(null);
            }
            l0 scope = l0.a;
            T9.c_2 dispatcher = Y_2.a;
            // The disposal runs as a DisposeCoroutine started by M9.g_2.f and is kept as the
            // manager's job, so the next onDestroy calls e(null) on it first.
            viewTargetRequestManager.job = M9.g_2.f(scope, R9.p_2.a.M0(), new DisposeCoroutine(viewTargetRequestManager, null), 2);
            viewTargetRequestManager.target = null;
        }
    }

    @Override
    public final void start() {
        Lifecycle lifecycle = this.lifecycle;
        lifecycle.addObserver(this);
        E1.a_2 imageViewTarget = this.target;
        if (imageViewTarget != null) {
            // The target is removed and then re-added, so it ends up registered after this
            // delegate.
            lifecycle.removeObserver(imageViewTarget);
            lifecycle.addObserver(imageViewTarget);
        }
        ViewTargetRequestManager viewTargetRequestManager = H1.h_2.c(imageViewTarget.b);
        ViewTargetRequestDelegate delegate = viewTargetRequestManager.delegate;
        if (delegate != null) {
            delegate.job.e(null);
            E1.a_2 imageViewTarget2 = delegate.target;
            Lifecycle lifecycle2 = delegate.lifecycle;
            if (imageViewTarget2 != null) {
                lifecycle2.removeObserver(imageViewTarget2);
            }
            lifecycle2.removeObserver(delegate);
        }
        // The manager now points at this delegate, which its attach and detach callbacks use.
        viewTargetRequestManager.delegate = this;
    }
}
