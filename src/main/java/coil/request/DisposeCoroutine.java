/*
 * A coroutine body that detaches a ViewTargetRequestManager's current delegate and then clears it.
 * ViewTargetRequestDelegate.onDestroy launches it and stores the result as the manager's job.
 * create builds a fresh instance for the same manager, and invoke runs that instance through
 * invokeSuspend, which has no suspension point.
 */
package coil.request;

import M9.I_2;

import androidx.lifecycle.Lifecycle;

@v9.e_2(c = "coil.request.ViewTargetRequestManager$dispose$1", f = "ViewTargetRequestManager.kt", l = {}, m = "invokeSuspend")
public final class DisposeCoroutine extends v9.i_2 implements C9.p_2 {

    public final ViewTargetRequestManager manager;

    public DisposeCoroutine(ViewTargetRequestManager viewTargetRequestManager, t9.e_2<? super DisposeCoroutine> continuation) {
        super(2, (t9.e_2) continuation);
        this.manager = viewTargetRequestManager;
    }

    @Override
    public final t9.e_2<p9.l_2> create(Object obj, t9.e_2<?> continuation) {
        return (t9.e_2<p9.l_2>) (t9.e_2) new DisposeCoroutine(this.manager, (t9.e_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DisposeCoroutine) (Object) create((I_2) obj, (t9.e_2) obj2)).invokeSuspend(p9.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u9.a_2 coroutineSingletons = u9.a_2.COROUTINE_SUSPENDED;
        p9.h_2.b(obj);
        ViewTargetRequestManager viewTargetRequestManager = this.manager;
        ViewTargetRequestDelegate delegate = viewTargetRequestManager.delegate;
        if (delegate != null) {
            // Calls e(null) on the old delegate's job, then removes its target and the delegate
            // itself as lifecycle observers, the same steps that start and checkViewAttached take.
            delegate.job.e(null);
            E1.a_2 imageViewTarget = delegate.target;
            Lifecycle lifecycle = delegate.lifecycle;
            if (imageViewTarget != null) {
                lifecycle.removeObserver(imageViewTarget);
            }
            lifecycle.removeObserver(delegate);
        }
        // The field is cleared even when it is already null, so the manager holds no delegate
        // afterwards.
        viewTargetRequestManager.delegate = null;
        return p9.l_2.a;
    }
}
