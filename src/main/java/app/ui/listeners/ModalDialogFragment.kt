/*
 * A non-cancelable dialog fragment that tracks whether it is showing, so repeated show calls on
 * one instance add it only once.
 */
package app.ui.listeners

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.synerix.talk.now.android.R
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

class ModalDialogFragment : DialogFragment() {
    /**
     * Set before showing and cleared only in onDismiss; it guards a single instance, since the
     * companion show creates a new fragment on every call.
     */
    var showing: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(1, R.style.Theme_App_Translucent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(2131493091, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        showing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Modal behavior: disable canceling on outside touch
        getDialog()?.setCanceledOnTouchOutside(false)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!showing) {
            showing = true
            try {
                super.show(manager, tag)
            } catch (e: IllegalStateException) {
                manager.beginTransaction()
                    .setReorderingAllowed(true)
                    .add(this, tag)
                    .commitAllowingStateLoss()
            }
        }
    }

    companion object {
        /**
         * Shows a new loading dialog on [activity] and returns it.
         */
        fun show(activity: FragmentActivity): ModalDialogFragment =
            ModalDialogFragment().also { it.show(activity.supportFragmentManager, "ThemeLoadingDialog") }
    }
}
