/*
 * Holds the process-wide ids of the signed-in user and this device session, builds the database
 * path for that session, and writes the online flag and a server timestamp there.
 */
package app.firebase;

import app.logging.Logger2;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;

public final class FirebaseSessionState {
    public static String userId;
    public static String sessionId;
    public static volatile boolean hasUserId;
    public static volatile boolean initialized;

    /**
     * Does nothing until hasUserId is true and both ids are set; updatedTs takes the server's
     * clock rather than the device's.
     */
    public static void markOnline() {
        if (!hasUserId) {
            return;
        }

        String connectionPath = getConnectionPath();
        if (connectionPath == null) {
            return;
        }

        DatabaseReference child = FirebaseDatabase.getInstance().getReference(connectionPath);
        DatabaseReference updatedTs = child.child("updatedTs");
        child.child("active").setValue(Boolean.TRUE);
        updatedTs.setValue(ServerValue.TIMESTAMP);
        Logger2.forest.debug("online");
    }

    /**
     * Returns null if either id is missing; e.g. user u1 and session s9 give
     * messaging/u1/connection/s9.
     */
    public static String getConnectionPath() {
        if (userId == null || sessionId == null) {
            return null;
        }

        String path = "messaging/" + userId + "/connection/" + sessionId;
        Logger2.forest.debug("connectionPath " + path);
        return path;
    }
}
