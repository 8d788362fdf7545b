package app.ads.errors;

/**
 * Deprecated checked exception, created either empty or wrapping a cause.
 */
@Deprecated
public final class AdsException extends Exception {
    public AdsException() {
    }

    public AdsException(Throwable th) {
        super(th);
    }
}
