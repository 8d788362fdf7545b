/*
 * Asks the server, on an IO thread, to transcribe a voicemail recording. It then finds the item's
 * current row in the adapter's list, updates the bean's text and the wrapper's convert state, and
 * refreshes that row. Non-blank text is also written to the local database, and a null server
 * response shows an error toast.
 */
package com.synerix.talk.now.android.ui.voicemail

import android.widget.Toast
import app.bean.VoicemailBean
import com.synerix.talk.now.android.R
import com.synerix.android.features.storage.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.server.api.ServerApi
import voicemail.ConvertStatus
import voicemail.VoicemailWrapper

internal suspend fun VoicemailListActivity.VoicemailAdapter.convertVoicemailTextSuspend(
    w: VoicemailWrapper,
    bean: VoicemailBean,
    activity: VoicemailListActivity,
) {
    // Duration is sent in whole seconds, truncated: 65_400 ms becomes 65. A missing duration
    // becomes 0 and a missing URL becomes an empty string.
    val result = withContext(Dispatchers.IO) {
        ServerApi.convertVoicemailToText(
            recordUrl = bean.recordUrl ?: "",
            duration = ((bean.durationMs ?: 0L) / 1000L).toInt(),
            retried = false
        )
    }
    // Find the wrapper's current position; it may have moved or been removed meanwhile
    val id = w.bean.id
    val arr = this.differ.currentList
    var pos = -1
    for (i in arr.indices) {
        val it = arr[i]
        if (it.bean.id == id) {
            pos = i
            break
        }
    }
    // If the item left the list while the request ran, nothing is updated, saved or shown, not
    // even the error toast.
    if (pos < 0) return
    if (result?.isSuccessful == true) {
        val text = result.getText()
        val hasText = text != null && !text.isBlank()
        // A successful response with null or blank text is still marked CONVERTED, with the
        // literal string "null" kept in the bean but never persisted.
        bean.convertedText =
            if (hasText) result.getText() else "null"
        w.convertState = ConvertStatus.CONVERTED
        this.notifyItemChanged(pos, Unit)
        if (hasText) {
            withContext(Dispatchers.IO) {
                // runCatching swallows any database failure, so the row keeps the converted state
                // it was just given.
                runCatching {
                    AppDatabase.getInstance().voicemailDao().insert(bean)
                }
            }
        }
    } else {
        // A non-null but unsuccessful response only returns the row to IDLE, with no toast.
        w.convertState = ConvertStatus.IDLE
        this.notifyItemChanged(pos, Unit)
        if (result == null) {
                Toast.makeText(
                    activity,
                    R.string.voicemail_convert_text_error,
                    Toast.LENGTH_SHORT
                ).show()
        }
    }
}
