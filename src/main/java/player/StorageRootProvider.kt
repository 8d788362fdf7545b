package player

import app.context.AppContextProvider
import java.io.File

/**
 * The folder under the app's files that holds the message images, one sub-folder per
 * conversation.
 */
class StorageRootProvider(val kind: Int) : () -> String {
    override fun invoke(): String = File(AppContextProvider.context.filesDir, "messages").absolutePath
}
