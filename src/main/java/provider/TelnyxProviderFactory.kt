package provider

import app.call.CallSession
import app.call.ProviderFactory
import provider.meldarex.MeldarexProvider

/**
 * Every number's provider is a host of the calling SDK, so each non-blank name gets a session.
 */
object TelnyxProviderFactory : ProviderFactory {
    override fun invoke(providerName: String?): CallSession? {
        if (providerName.isNullOrBlank()) return null
        return MeldarexProvider(providerName)
    }
}
