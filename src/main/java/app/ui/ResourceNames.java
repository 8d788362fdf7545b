/*
 * Turns a resource id into a readable entry name, with fallbacks for -1 and for a failed lookup.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;

import text.IntConcat;

@SuppressLint("LogConditional")
public final class ResourceNames {
    public static String getName(Context context, int id) {
        try {
            // -1 means no id and yields "UNKNOWN" without touching resources.
            if (id != -1) {
                return context.getResources().getResourceEntryName(id);
            }
            return "UNKNOWN";
        } catch (Exception e) {
            return IntConcat.concat(id, "?");
        }
    }
}
