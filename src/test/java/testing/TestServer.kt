package testing

import java.io.File
import server.StandInServer

/**
 * Starts the stand-in server (stubs/server) on 127.0.0.1 at a free port with its data file and
 * points the app's base URL setting (the "server.baseUrl" property ServerApi reads) and the
 * version check's ("version.baseUrl", read by VersionController) at it, and the rewarded ads'
 * server-side verification ("ads.verificationUrl", called by the ads stand-in) at its callback.
 */
object TestServer {
    fun start(data: File = File("stubs/server/data.json")): StandInServer =
        StandInServer.start(data.toPath(), "127.0.0.1", 0).also {
            System.setProperty("server.baseUrl", it.baseUrl())
            System.setProperty("version.baseUrl", it.baseUrl().removeSuffix("/api"))
            System.setProperty("ads.verificationUrl", it.baseUrl().removeSuffix("/api") + "/ads/verifyReward")
        }
}
