/*
 * Holds two shared instances that the static initializer creates once: a serializable provider and
 * a random source picked by the device SDK level.
 */
package app.random;

import app.device.DeviceInfo;
import app.platform.SecureRandomSource;

import java.io.Serializable;

@SuppressWarnings("unused")
public abstract class RandomProvider {
    public static final SerializableRandom serializable;

    public static final RandomSource random;

    public static final class SerializableRandom extends RandomProvider implements Serializable {
    }

    static {
        serializable = new SerializableRandom();
        Integer sdkInt = DeviceInfo.VersionInfo.sdkInt;
        // A known SDK below 34 gets the thread-local source, so 33 maps there; a null SDK or 34
        // and above gets the secure source.
        random = sdkInt != null && sdkInt < 34 ?
                new ThreadLocalRandomSource() :
                new SecureRandomSource();
    }
}
