package contract

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Takes no input and asks for the contacts permission; the result tells whether it was granted.
 */
class VoidInputContract : ActivityResultContract<Unit, Boolean>() {
    private val permission = ActivityResultContracts.RequestPermission()

    override fun createIntent(context: Context, input: Unit): Intent =
        permission.createIntent(context, Manifest.permission.READ_CONTACTS)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        permission.parseResult(resultCode, intent)
}
