package com.synerix.talk.now.android.service

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.ServiceCompat

/**
 * Puts the call notifications' service in the foreground as a phone call, without the microphone
 * type, which needs the record-audio permission.
 */
object ForegroundHelper {
    fun start(service: Service, notification: Notification) {
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL else 0
        ServiceCompat.startForeground(service, 100, notification, type)
    }
}
