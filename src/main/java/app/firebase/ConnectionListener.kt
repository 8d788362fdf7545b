/*
 * When the snapshot's "active" child reads true, marks the session path true and registers
 * server-side disconnect writes: session is cleared and peerSession gets the server timestamp. A
 * missing or false value does nothing, and cancellation is only logged.
 */
package app.firebase

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import app.logging.Logger2

/**
 * Holds two paths: the first is handled with null on disconnect, the second with the shared map
 */
class ConnectionListener(
    val session: DatabaseReference,
    val peerSession: DatabaseReference
) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        Logger2.forest.error(error.toException(), "Connection notify cancelled")
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        val isConnected = snapshot.child("active").getValue(Boolean::class.java)
        Logger2.forest.debug("connection active: %s", isConnected)
        if (isConnected == true) {
            // Registered before the true write, so a drop right after that write still leaves the
            // clear pending on the server.
            session.onDisconnect().setValue(null)
            session.setValue(true)
            peerSession.onDisconnect().setValue(ServerValue.TIMESTAMP)
        }
    }
}
