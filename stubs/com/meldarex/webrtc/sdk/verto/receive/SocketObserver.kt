// Stand-in for com.meldarex.webrtc.sdk.verto.receive.SocketObserver (the calling SDK is not served by Maven Central here).
package com.meldarex.webrtc.sdk.verto.receive

import androidx.lifecycle.Observer
import com.meldarex.webrtc.sdk.model.SocketResponse
import com.meldarex.webrtc.sdk.model.SocketStatus

abstract class SocketObserver<T> : Observer<SocketResponse<T>> {
    abstract fun onConnectionEstablished()
    abstract fun onMessageReceived(data: T?)
    abstract fun onLoading()
    abstract fun onError(message: String?)
    abstract fun onSocketDisconnect()

    override fun onChanged(value: SocketResponse<T>) {
        when (value.status) {
            SocketStatus.ESTABLISHED -> onConnectionEstablished()
            SocketStatus.MESSAGERECEIVED -> onMessageReceived(value.data)
            SocketStatus.LOADING -> onLoading()
            SocketStatus.ERROR -> onError(value.errorMessage)
            SocketStatus.DISCONNECT -> onSocketDisconnect()
        }
    }
}
