package app.ads

import android.app.Activity
import app.ads2.AdmobRewardAd
import app.context.AppContextProvider

/**
 * One rewarded ad per scene ("credit", "number"). A scene's ad is ready once loaded; showing it
 * reports true when the reward was earned, false when there was no ad to show.
 */
object RewardAds {

    /** Google's published test unit for rewarded ads. */
    private val unitIds = mapOf(
        "credit" to "ca-app-pub-3940256099942544/5224354917",
        "number" to "ca-app-pub-3940256099942544/5224354917"
    )
    private val ads = HashMap<String, AdmobRewardAd>()

    fun preloadRewardAds(scenes: Set<String>) {
        for (scene in scenes) {
            val unitId = unitIds[scene] ?: continue
            ads.getOrPut(scene) {
                AdmobRewardAd(AppContextProvider.context, unitId).also { it.placement = scene }
            }.loadAd()
        }
    }

    fun isRewardReady(scene: String): Boolean = ads[scene]?.isReady() == true

    fun isReady(scene: String): Boolean = isRewardReady(scene)

    /** With no ad ready the callback gets false at once and a new load starts. */
    fun showRewardSafely(activity: Activity, scene: String, callback: (Boolean) -> Unit) {
        val ad = ads[scene]
        if (ad == null || !ad.show(activity) { callback(true) }) {
            callback(false)
        }
    }

    fun showRewardAd(activity: Activity, scene: String, callback: (Boolean) -> Unit) =
        showRewardSafely(activity, scene, callback)

    fun show(activity: Activity, scene: String, callback: (Boolean) -> Unit) =
        showRewardSafely(activity, scene, callback)
}
