/*
 * Joins two strings. A null first argument throws, because StringBuilder(String) rejects null.
 */
package app.ui;

public final class StringUtils {
    public static String concat(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }
}
