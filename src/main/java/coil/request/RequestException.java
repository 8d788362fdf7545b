/*
 * Unchecked exception that carries only a message string for request failures.
 */
package coil.request;

public final class RequestException extends RuntimeException {
    public RequestException(String str) {
        super(str);
    }
}
