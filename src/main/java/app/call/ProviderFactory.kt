package app.call

/**
 * Builds the CallSession for a provider name, or null when it serves no such provider.
 */
fun interface ProviderFactory {
    operator fun invoke(providerName: String?): CallSession?
}
