/*
 * Works out a view's content size from its layout params, its measured size and its padding. If
 * the view has no usable size yet, it suspends the caller until a pre-draw pass yields one.
 * resolve first tries getSize directly. Otherwise it registers a PreDrawListener on the view tree
 * observer, and registers a PreDrawRemover that unregisters that listener if the wait is
 * cancelled.
 */
package app.layout;

import concurrency.CancellableContinuationImpl;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import intrinsics.CoroutineSingletons;

import loading.LoadContinuation;

import support.IntrinsicsKt;

public interface ViewSizeResolver<T extends View> extends SizeResolver {
    /**
     * Picks the first positive value among the layout-param size minus padding and the measured
     * size minus padding. Returns null when neither is positive, which means the size is not known
     * yet.
     */
    static Dimension resolveDimension(int paramSize, int rawSize, int padding) {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, which gives no fixed length, so the axis is
        // Undefined.
        if (paramSize == -2) {
            return Dimension.Undefined.INSTANCE;
        }

        // MATCH_PARENT (-1) and a zero param end up non-positive here and fall through to the
        // measured size. For example, param 300 with padding 20 gives Pixels(280).
        int insetParamSize = paramSize - padding;
        if (insetParamSize > 0) {
            return new Dimension.Pixels(insetParamSize);
        }

        // A view that has not been laid out reports 0, so with padding 0 this gives 0 and the
        // method returns null. For example, raw 500 with padding 40 gives Pixels(460).
        int insetRawSize = rawSize - padding;
        if (insetRawSize > 0) {
            return new Dimension.Pixels(insetRawSize);
        }

        return null;
    }

    T getView();

    default Dimension getWidth() {
        ViewGroup.LayoutParams lp = this.getView().getLayoutParams();
        // Missing layout params count as -1, so only the measured width and the padding decide the
        // result.
        int paramSize = lp != null ? lp.width : -1;
        int rawSize = this.getView().getWidth();
        int padding = this.shouldApplyPadding()
                ? this.getView().getPaddingLeft() + this.getView().getPaddingRight() : 0;
        return resolveDimension(paramSize, rawSize, padding);
    }

    default Dimension getHeight() {
        ViewGroup.LayoutParams lp = this.getView().getLayoutParams();
        int paramSize = lp != null ? lp.height : -1;
        int rawSize = this.getView().getHeight();
        int padding = this.shouldApplyPadding()
                ? this.getView().getPaddingTop() + this.getView().getPaddingBottom() : 0;
        return resolveDimension(paramSize, rawSize, padding);
    }

    /**
     * Height is computed only once width has resolved. Either axis being null makes the whole size
     * unknown.
     */
    default Size getSize() {
        Dimension width = this.getWidth();
        if (width != null) {
            Dimension height = this.getHeight();
            if (height != null) {
                return new Size(width, height);
            }
        }
        return null;
    }

    default boolean shouldApplyPadding() {
        return true;
    }

    /**
     * The stored observer may have died since registration. In that case the listener is removed
     * from the view's current observer instead.
     */
    default void removePreDrawListener(ViewTreeObserver observer, ViewTreeObserver.OnPreDrawListener listener) {
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(listener);
        } else {
            this.getView().getViewTreeObserver().removeOnPreDrawListener(listener);
        }
    }

    @Override
    default Object resolve(LoadContinuation continuation) {
        Size size = this.getSize();
        if (size != null) {
            return size;
        }

        // Suspend until the view has been laid out and reports a size.
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(1, IntrinsicsKt.intercepted(continuation));
        cancellable.initCancellability();
        ViewTreeObserver observer = this.getView().getViewTreeObserver();
        PreDrawListener listener = new PreDrawListener(this, observer, cancellable);

        observer.addOnPreDrawListener(listener);
        // Removes the pre-draw listener if the waiting coroutine is cancelled before a size
        // arrives.
        cancellable.invokeOnCancellation(new PreDrawRemover(this, observer, listener));

        // This is either the value already resumed or the suspended marker, and it is passed to
        // the caller unchanged.
        Object result = cancellable.getResult();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
