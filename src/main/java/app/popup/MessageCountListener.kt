package app.popup

/**
 * Told each time the measured count changes (the keyboard popup reports its height; 0 when
 * hidden).
 */
interface MessageCountListener {
    fun onMessageCountChanged(count: Int) {}
}
