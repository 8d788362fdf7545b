package app.firebase;

import androidx.lifecycle.C_2;
import app.logging.Logger2;

public final class FirebaseSessionState implements C_2 {
    public static String userId;
    public static String sessionId;
    public static volatile boolean hasUserId;
    public static volatile boolean initialized;

    /**
     * Writes active = true and updatedTs only when hasUserId is set and both ids are known.
     */
    public static void markOnline() {
        if (!hasUserId) {
            return;
        }

        String connectionPath = getConnectionPath();
        if (connectionPath == null) {
            return;
        }

        I7.e_2 child = I7.h_2.a().b(connectionPath);
        I7.e_2 updatedTs = child.b("updatedTs");
        child.b("active").c(Boolean.TRUE);
        updatedTs.c(I7.p_2.a);
        Logger2.forest.debug("online");
    }

    public static String getConnectionPath() {
        // Returns null until both userId and sessionId are set. Each non-null path is logged.
        if (userId == null || sessionId == null) {
            return null;
        }

        String path = R.e_2.b("messaging/", userId, "/connection/", sessionId);
        Logger2.forest.debug(D.c_2.a("connectionPath ", path));
        return path;
    }
}
