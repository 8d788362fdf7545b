package app.ads

import adunit.AdUnit
import android.app.Activity
import app.ads3.AdListener
import callback.CompletionCallback

/**
 * Picks a loaded ad of the given scenes and types (0 interstitial, 5 app open). show() returns
 * this when one is ready, else null; show(activity) then shows it, and onDismiss runs when it
 * closes or fails to show.
 */
class AdShow(private val activity: Activity, private val scenes: List<String>, private val types: List<Int>) {

    var onDismiss: CompletionCallback? = null
    private var unit: AdUnit? = null

    fun show(): AdShow? {
        if (activity.isFinishing) return null
        unit = scenes.flatMap { AdLoadWrapper.sceneUnits[it].orEmpty() }
            .firstOrNull { it.adType in types && it.isLoaded() }
        return if (unit != null) this else null
    }

    fun show(activity: Activity) {
        val unit = unit ?: return
        unit.adListener = object : AdListener() {
            override fun reset() {
                unit.adListener = null
                onDismiss?.onComplete()
            }
        }
        unit.show(activity)
    }
}
