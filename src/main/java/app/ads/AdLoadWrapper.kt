package app.ads

import adunit.AdUnit
import android.content.Context
import org.json.JSONArray

/**
 * Creates the ads of each scene from its configuration, once, and loads them; AdShow shows the
 * ready ones.
 */
class AdLoadWrapper(@JvmField val context: Context, private val scenes: List<String>) {

    fun loadAds() {
        for (scene in scenes) {
            val units = sceneUnits.getOrPut(scene) {
                val configs = JSONArray(sceneConfigs[scene] ?: "[]")
                (0 until configs.length()).mapNotNull { AdFactory.createAd(context, configs.getJSONObject(it)) }
            }
            for (unit in units) {
                unit.placement = scene
                // A unit that is loading or holds an ad skips the request.
                unit.load()
            }
        }
    }

    companion object {
        /** True once consent allows ad requests. */
        @JvmField
        @Volatile
        var adInitialized = false

        /** Ads of each scene in the order they are offered; Google's published test ad units. */
        val sceneConfigs = mapOf(
            "splash" to """[{"type":"open_admob","id":"ca-app-pub-3940256099942544/9257395921"},""" +
                """{"type":"interstitial_admob","id":"ca-app-pub-3940256099942544/1033173712"}]"""
        )

        val sceneUnits = HashMap<String, List<AdUnit>>()
    }
}
