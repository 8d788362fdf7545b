/*
 * Uploads one identity photo. It copies the content at the Uri into a fixed file in
 * LinkedAuthManager's cache folder and sends that file's path to the server. On success it stores
 * the returned status and forces a fresh identity query.
 */
package app.auth2

import android.net.Uri
import media.FileCopier
import app.server.api.ServerApi
import java.io.File

internal class LinkIdentityJob(
    private val uri: Uri,
    private val viewModel: AuthUserViewModel,
) {

    suspend fun run() {
        var identityFile: File? = null
        val form = File(LinkedAuthManager.cacheDir, "auth_identity.jpg")
        identityFile = form
        FileCopier.saveUriToFile(uri, form, 1024)

        val filePath = identityFile.absolutePath
        val resp = ServerApi.linkUserIdentity(filePath, false)
        if (resp != null && resp.isSuccessful) {
            val status = resp.status
            LinkedAuthManager.saveIdentityStatus(status)
            // 刷新一次
            LinkedAuthManager.queryLinkedUserIdentity(true)
        }
        // Whatever the outcome, the flag is cleared and the dialog dismissed before the result
        // event is sent. A null response becomes NetworkError, and an unsuccessful one becomes
        // InternalError.
        LinkedAuthManager.isLinkingIdentity = false
        viewModel.sendAuthEvent(event = AuthUiEvent.DismissLoadingDialog)
        if (resp == null) {
            viewModel.sendAuthEvent(event = AuthUiEvent.NetworkError)
        } else if (resp.isSuccessful) {
            viewModel.sendAuthEvent(event = AuthUiEvent.AuthIdStep3Done)
        } else {
            viewModel.sendAuthEvent(event = AuthUiEvent.InternalError)
        }
    }
}
