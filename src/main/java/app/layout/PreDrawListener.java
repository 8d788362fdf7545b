/*
 * Waits for a view to report a size during pre-draw passes and then resumes a suspended
 * continuation with it. Each onPreDraw asks the ViewSizeResolver for a size. Once the size is
 * non-null, the listener unregisters itself and resumes the continuation a single time.
 */
package app.layout;

import concurrency.CancellableContinuationImpl;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ViewSizeResolver<View> view;
    public final ViewTreeObserver observer;
    public final CancellableContinuationImpl continuation;
    /**
     * Guards against resuming the continuation twice if another pre-draw pass arrives before the
     * removal takes effect.
     */
    public boolean resumed;

    public PreDrawListener(ViewSizeResolver view, ViewTreeObserver observer, CancellableContinuationImpl continuation) {
        this.view = view;
        this.observer = observer;
        this.continuation = continuation;
    }

    @Override
    public final boolean onPreDraw() {
        final ViewSizeResolver<View> viewSizeResolver = this.view;

        final Size size = viewSizeResolver.getSize();
        if (size != null) {
            viewSizeResolver.removePreDrawListener(this.observer, this);

            if (!this.resumed) {
                this.resumed = true;
                this.continuation.resumeWith(size);
            }
        }

        // Returning true lets the current draw go ahead whether or not a size was found.
        return true;
    }
}
