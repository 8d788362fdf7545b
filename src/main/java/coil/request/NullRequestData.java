/*
 * A single shared marker object whose toString returns its qualified class name.
 */
package coil.request;

public final class NullRequestData {
    public static final NullRequestData INSTANCE = new NullRequestData();

    @Override
    public final String toString() {
        return "coil.request.NullRequestData";
    }
}
