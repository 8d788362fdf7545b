package review

import app.number.NewNumberSmsPolicyDialog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo

/**
 * Keeps the review flow the dialog asked for, so Done can launch it; a failed request leaves
 * none.
 */
class ReviewCompleteListener(private val dialog: NewNumberSmsPolicyDialog) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            dialog.reviewManager = task.result
        }
    }
}
