package app.firebase

import app.logging.Logger2

/**
 * Holds two paths: the first is handled with null on disconnect, the second with the shared map
 * from I7.p_2.
 */
class ConnectionListener(
    val session: I7.e_2,
    val peerSession: I7.e_2
) : I7.r_2 {

    override fun a(error: I7.b_2) {
        Logger2.forest.error(error.b(), "Connection notify cancelled")
    }

    /**
     * Acts only when "active" is exactly true; false, a missing value or a wrong type changes
     * nothing.
     */
    override fun b(snapshot: I7.a_2) {
        val isConnected = snapshot.a("active").b(Boolean::class.java)
        Logger2.forest.debug("connection active: %s", isConnected)
        // Keep this order: the session's own handler is set with null before session.c(true), then
        // the peer's handler with the map.
        if (isConnected == true) {
            val sessionPath = session.b as N7.k
            Q7.l_2.d(sessionPath)
            val sessionDisconnect = I7.l_2()
            sessionDisconnect.a = session.a as N7.s_2
            sessionDisconnect.b = sessionPath
            sessionDisconnect.a(null)
            session.c(true)
            val peerQuery: I7.o_2 = peerSession
            val peerPath = peerQuery.b as N7.k
            Q7.l_2.d(peerPath)
            val peerDisconnect = I7.l_2()
            peerDisconnect.a = peerQuery.a as N7.s_2
            peerDisconnect.b = peerPath
            peerDisconnect.a(I7.p_2.a as Map<*, *>)
        }
    }
}
