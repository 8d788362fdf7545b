// Stand-in for com.meldarex.webrtc.sdk.Call (the calling SDK is not served by Maven Central here).
// One call of the stand-in client: mute, hold and speaker state, and DTMF tones sent on the call.
package com.meldarex.webrtc.sdk

import android.content.Context
import android.media.AudioManager
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.UUID

class Call(context: Context, val callId: UUID) {
    val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val muted = MutableLiveData(false)
    private val onHold = MutableLiveData(false)
    private var loudSpeaker = false
    val sentTones = StringBuilder()

    fun onMuteUnmutePressed() {
        val mute = muted.value != true
        audioManager.isMicrophoneMute = mute
        update(muted, mute)
    }

    fun onHoldUnholdPressed(callId: UUID) {
        if (callId == this.callId) {
            update(onHold, onHold.value != true)
        }
    }

    fun onLoudSpeakerPressed() {
        loudSpeaker = !loudSpeaker
        audioManager.isSpeakerphoneOn = loudSpeaker
    }

    fun dtmf(callId: UUID, tone: String) {
        if (callId == this.callId) {
            sentTones.append(tone)
            Log.d("MeldarexCall", "dtmf $tone on $callId")
        }
    }

    fun getIsMuteStatus(): LiveData<Boolean> = muted

    fun getIsOnHoldStatus(): LiveData<Boolean> = onHold

    fun getLoudSpeakerStatus(): Boolean = loudSpeaker

    private fun update(data: MutableLiveData<Boolean>, value: Boolean) {
        if (Looper.myLooper() == Looper.getMainLooper()) data.value = value else data.postValue(value)
    }
}
