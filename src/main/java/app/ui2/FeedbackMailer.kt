/*
 * Builds a plain-text diagnostics block and opens an email app addressed to a fixed support
 * address, with that block as the message body. The block lists country, app version, device, OS
 * version, locale, report session id and any purchase order ids. A failure to start the mail
 * activity is logged rather than thrown.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.iap.PurchaseAgent
import app.logging.Logger2
import app.context.AppContextProvider
import app.report.ReportCenter
import app.report.session.ReportSession
import java.util.Locale

object FeedbackMailer {

    fun sendFeedback(context: Context) {
        val info = StringBuilder().apply {
            // Six empty lines come before the separator, so the diagnostics sit below the start of
            // the message body.
            appendLine()
            appendLine()
            appendLine()
            appendLine()
            appendLine()
            appendLine()
            appendLine("-----------------------------")
            val countryCode = AppContextProvider.countryCode()
            // The country line is left out when the code is null or blank.
            if (!countryCode.isNullOrBlank()) {
                appendLine("country_code: $countryCode")
            }
            appendLine("app_version: 1.20.0")
            appendLine("device_model: ${Build.MANUFACTURER}_${Build.MODEL}")
            appendLine("system_version: ${Build.VERSION.RELEASE}")
            appendLine("system_language: ${Locale.getDefault()}")
            // A null session or missing info prints "report_id: null".
            appendLine("report_id: ${(ReportCenter.getInstance().session as ReportSession?)?.info?.id}")
            // The linked set drops duplicate order ids and keeps purchase order, blank ids are
            // skipped, and the orders line is left out if the live data has no value yet.
            val orderIds = linkedSetOf<String?>().apply {
                PurchaseAgent.purchasesLiveData.value?.forEach { purchase ->
                    if (!purchase.orderId.isNullOrBlank()) {
                        add(purchase.orderId)
                    }
                }
            }
            if (orderIds.isNotEmpty()) {
                appendLine("orders: $orderIds")
            }
        }.toString()
        // ACTION_SENDTO with a mailto: URI limits handlers to email apps; if none exists,
        // startActivity throws ActivityNotFoundException, which is caught and logged.
        kotlin.runCatching {
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:")
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("help@mail.example"))
            intent.putExtra(Intent.EXTRA_SUBJECT, "TalkNow-Android-Feedback")
            intent.putExtra(Intent.EXTRA_TEXT, info)
            context.startActivity(intent)
        }.onFailure {
            Logger2.forest.debug(it, "Feedback failed")
        }
    }
}
