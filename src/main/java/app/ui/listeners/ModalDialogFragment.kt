package app.ui.listeners

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.EmptyBaseBinding
import com.synerix.talk.now.android.R

class ModalDialogFragment : androidx.fragment.app.p_2() {
    /**
     * Set before showing and cleared in onDismiss, so overlapping show calls add the dialog only
     * once.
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
        val binding = j0.c_2.b(inflater, 2131493091, container, false, null) as EmptyBaseBinding
        return binding.d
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

    /**
     * A call made while already showing is ignored.
     */
    override fun show(manager: androidx.fragment.app.L_2, tag: String?) {
        if (!showing) {
            showing = true
            try {
                super.show(manager, tag)
            } catch (e: IllegalStateException) {
                val transaction = androidx.fragment.app.b_2(manager)
                transaction.p = true
                transaction.d(0, this, tag, 1)
                transaction.h(true)
            }
        }
    }
}
