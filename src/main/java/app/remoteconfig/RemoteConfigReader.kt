package app.remoteconfig

import androidx.lifecycle.MutableLiveData
import appcore.AppComponents
import configcache.ParameterHandler
import configsource.ConfigProvider

object RemoteConfigReader {

    @JvmField
    val statusLiveData = MutableLiveData<Boolean>()

    // Looks the key up in the activated values first, then in the defaults.
    @JvmStatic
    fun getBoolean(key: String): Boolean {
        // The provider registered under "firebase" is looked up on every call; nothing is cached
        // in this object.
        val config = AppComponents.getInstance().get(ConfigProvider::class.java).get("firebase")
        val handler = config.parameterHandler
        val activatedCache = handler.activatedCache
        val activatedValue = ParameterHandler.getStringFromCache(activatedCache, key)
        val falsePattern = ParameterHandler.FALSE_PATTERN
        val truePattern = ParameterHandler.TRUE_PATTERN
        // Listeners are notified only when an activated value is used; a value taken from the
        // defaults never calls notifyListeners.
        if (activatedValue != null) {
            if (truePattern.matcher(activatedValue).matches()) {
                handler.notifyListeners(key, activatedCache.getBlocking())
                return true
            }
            if (falsePattern.matcher(activatedValue).matches()) {
                handler.notifyListeners(key, activatedCache.getBlocking())
                return false
            }
        }
        // Reached when the key is not activated or its activated value matches neither pattern.
        val defaultValue = ParameterHandler.getStringFromCache(handler.defaultsCache, key)
        if (defaultValue != null) {
            if (truePattern.matcher(defaultValue).matches()) {
                return true
            }
            if (falsePattern.matcher(defaultValue).matches()) {
                return false
            }
        }
        // A key that is absent from both caches, or that matches neither pattern in either cache,
        // is logged and read as false.
        ParameterHandler.logMissingValue(key, "Boolean")
        return false
    }

    @JvmStatic
    fun getString(key: String): String {
        val config = AppComponents.getInstance().get(ConfigProvider::class.java).get("firebase")
        val handler = config.parameterHandler
        val activatedCache = handler.activatedCache
        val activatedValue = ParameterHandler.getStringFromCache(activatedCache, key)
        if (activatedValue != null) {
            handler.notifyListeners(key, activatedCache.getBlocking())
            return activatedValue
        }
        val defaultValue = ParameterHandler.getStringFromCache(handler.defaultsCache, key)
        if (defaultValue != null) {
            return defaultValue
        }
        // Missing from both caches yields an empty string, never null.
        ParameterHandler.logMissingValue(key, "String")
        return ""
    }
}
