package bundles

import android.os.Bundle
import app.call.OngoingCall

/**
 * Puts a call's analytics parameters into an event bundle.
 */
object BundleWriter {
    fun write(call: OngoingCall, bundle: Bundle) {
        bundle.putString("call_id", call.callId?.toString())
        bundle.putString("call_type", call.callType)
        bundle.putString("provider", call.provider)
        // Seconds from dialling to the answer, and from the answer to the end; absent until they
        // happen.
        if (call.startTimestamp > 0) {
            bundle.putLong("answer_seconds", (call.startTimestamp - call.callTimestamp) / 1000)
            if (call.endTimestamp > 0) {
                bundle.putLong("talk_seconds", (call.endTimestamp - call.startTimestamp) / 1000)
            }
        }
    }
}
