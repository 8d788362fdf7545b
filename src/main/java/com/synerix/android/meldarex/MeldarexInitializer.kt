/*
 * At app startup, registers the Telnyx provider factory with CallManager and starts fetching an
 * FCM token if none is stored.
 */
package com.synerix.android.meldarex

import android.content.Context
import androidx.startup.Initializer
import app.call.CallManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import provider.meldarex.MeldarexProvider
import provider.TelnyxProviderFactory

class MeldarexInitializer : Initializer<Unit> {
    /**
     * Empty list, so no other initializer has to run first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context) {
        // Checking before adding means a repeated create call leaves only one registration.
        if (!CallManager.factories.contains(TelnyxProviderFactory)) {
          CallManager.factories.add(TelnyxProviderFactory)
        }
        if (MeldarexProvider.fcmToken.isBlank()) {
            // The fetch is launched, not awaited, so create returns before the token is set.
            MainScope().launch {
                MeldarexProvider.fetchFcmToken()
            }
        }
    }
}
