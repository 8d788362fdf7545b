package preview

import android.app.Activity
import android.view.View

/**
 * A tap on the previewed image closes the preview, back along its shared-element transition.
 */
class PhotoClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finishAfterTransition()
    }
}
