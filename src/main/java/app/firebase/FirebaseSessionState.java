package app.firebase;

import androidx.lifecycle.C_2;
import app.logging.Logger2;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;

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

        DatabaseReference child = FirebaseDatabase.getInstance().getReference(connectionPath);
        DatabaseReference updatedTs = child.child("updatedTs");
        child.child("active").setValue(Boolean.TRUE);
        updatedTs.setValue(ServerValue.TIMESTAMP);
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
