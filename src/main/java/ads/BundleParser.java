/*
 * Writes a Bundle to the Android warning log as prefix plus bundle text under the given tag. log
 * and logWarning both forward to logBundle, and matchesPattern tests a whole string against a
 * regex.
 */
package ads;

import android.os.Bundle;
import android.util.Log;

import java.util.regex.Pattern;

public final class BundleParser {
    public static void logBundle(Bundle bundle, String str, String str2) {
        Log.w(str2, str + bundle);
    }

    public static void log(Bundle bundle, String str, String str2) {
        logBundle(bundle, str, str2);
    }

    public static void logWarning(Bundle bundle, String str, String str2) {
        logBundle(bundle, str, str2);
    }

    /**
     * Compiles the pattern on every call and needs the whole string to match: "a+" matches "aaa"
     * but not "aab".
     */
    public static boolean matchesPattern(String str, String str2) {
        return Pattern.compile(str).matcher(str2).matches();
    }
}
