package app.ui.listeners

/**
 * Where the version service lives: the system property [BASE_URL_PROPERTY] when it is set (tests
 * and the start command point it at the stand-in server on this machine), else the build's own
 * host.
 */
class VersionController {
    val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY) ?: "https://versions.example"

    companion object {
        const val BASE_URL_PROPERTY = "version.baseUrl"
    }
}
