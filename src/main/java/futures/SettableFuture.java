package futures;

/**
 * A concrete future type whose behavior all comes from AbstractFuture.Base.
 */
public final class SettableFuture<V> extends AbstractFuture.Base<V> {
}
