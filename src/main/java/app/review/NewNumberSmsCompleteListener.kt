package app.review

import app.number.NewNumberSmsPolicyDialog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Once the in-app review flow ends, however it ended, the SMS policy follows.
 */
class NewNumberSmsCompleteListener(private val dialog: NewNumberSmsPolicyDialog) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        dialog.showSmsPolicyFragment()
    }
}
