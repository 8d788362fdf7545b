/*
 * Small helpers. hashCombine adds the boolean's hash to h and multiplies by prime, so true with h
 * 0 and prime 31 gives 1231 × 31 = 38161. releaseBuffer releases a sample metadata's session
 * reference, and invoke only null-checks its argument.
 */
package app.media.player;

public final class ReleaseHelper implements a5.q_2.a_2 {

    public static int hashCombine(int h, int prime, boolean value) {
        return (Boolean.hashCode(value) + h) * prime;
    }

    public static String concatenate(String a, String b, String c) {
        return a + b + c;
    }

    public void releaseBuffer(Object metadata) {
        ((SampleQueue.SampleMetadata) metadata).sessionReference.release();
    }

    @Override
    public void invoke(Object o) {
        ((h4.b_2) o).getClass();
    }
}
