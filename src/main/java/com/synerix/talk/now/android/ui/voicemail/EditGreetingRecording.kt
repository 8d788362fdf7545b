package com.synerix.talk.now.android.ui.voicemail

import kotlinx.coroutines.delay

// Polls every 100 ms until 10 seconds have passed since the recording started.
suspend fun EditGreetingActivity.waitForRecording() {
    while (true) {
        val ms = System.currentTimeMillis() - recordStartMs
        // The limit is checked only once per pass, so stopping can run up to one delay past 10000
        // ms.
        if (ms >= 10000L) {
            stopRecording(false)
            return
        }
        delay(100)
        updateRecordingProgress()
    }
}
