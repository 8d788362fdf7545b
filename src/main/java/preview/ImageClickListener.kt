package preview

import android.app.Activity
import android.view.View

/**
 * The back button of the image preview.
 */
class ImageClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finishAfterTransition()
    }
}
