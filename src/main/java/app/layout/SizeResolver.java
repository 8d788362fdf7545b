/*
 * Contract for resolving a size for a load, given its continuation.
 */
package app.layout;

import loading.LoadContinuation;

public interface SizeResolver {
    Object resolve(LoadContinuation continuation);
}
