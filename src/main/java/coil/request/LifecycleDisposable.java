/*
 * Ties a job to a lifecycle: start registers this object as an observer, stop unregisters it, and
 * when the lifecycle is destroyed it calls e(null) on the job.
 */
package coil.request;

import M9.s0_2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleDisposable implements RequestLifecycleObserver {

    public final Lifecycle lifecycle;
    public final s0_2 job;

    public LifecycleDisposable(Lifecycle lifecycle, s0_2 job) {
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        this.job.e(null);
    }

    @Override
    public final void start() {
        this.lifecycle.addObserver(this);
    }

    @Override
    public final void stop() {
        this.lifecycle.removeObserver(this);
    }
}
