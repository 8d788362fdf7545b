/*
 * Constructs a measurement DeletionRequest builder and returns nothing; no request is built.
 */
package app.measurement;

import android.adservices.measurement.DeletionRequest;

public final class DeletionRequestFactory {
    public static void prepareDeletion() {
        new DeletionRequest.Builder();
    }
}
