/*
 * Shows five string resources in a RecyclerView inside a full-width dialog anchored to the bottom
 * of the screen. The dialog can't be cancelled by touching outside or by the back key, so tapping
 * emptyText is the only way to close it. show falls back to a state-loss-tolerant commit when the
 * fragment manager has already saved its state.
 */
package app.number

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.ItemListBinding2
import app.databinding.SingleTextBaseBinding
import app.util.screenWidth
import view.setOnClick
class PolicyDialog : DialogFragment() {
    private lateinit var binding: ItemListBinding2

    /**
     * The list is built lazily on the adapter's first read, which happens after attach, when
     * getString has a context.
     */
    private val policyItems = lazy {
        listOf(
            getString(R.string.settle_policy_1),
            getString(R.string.settle_policy_2),
            getString(R.string.settle_policy_3),
            getString(R.string.settle_policy_4),
            getString(R.string.settle_policy_5)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // is called in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ItemListBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialog is null when the fragment is hosted as a plain view, not shown as a dialog, so
        // window setup is skipped then.
        val dialog = dialog
        if (dialog != null) {
            // The window is screen-wide with a wrap-content height, and with bottom gravity it
            // sits at the bottom of the screen.
            val w = screenWidth().toInt()
            dialog.apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                window?.setWindowAnimations(R.style.window_bottom_dialog_style)
                window?.setLayout(w, WindowManager.LayoutParams.WRAP_CONTENT)
                window?.setGravity(Gravity.BOTTOM)
            }
        }

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = PolicyAdapter()

        binding.emptyText.setOnClick {
            // Dismissing with state loss allowed avoids a crash if the tap lands after the host
            // saved its state.
            dismissAllowingStateLoss()
        }
    }

    inner class PolicyAdapter : RecyclerView.Adapter<PolicyViewHolder>() {
        override fun getItemCount(): Int {
            return policyItems.value.size
        }

        override fun onBindViewHolder(holder: PolicyViewHolder, position: Int) {
            val item = policyItems.value[position]
            holder.binding.textView.text = item
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PolicyViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = SingleTextBaseBinding.inflate(inflater, parent, false)
            return PolicyViewHolder(binding)
        }
    }

    class PolicyViewHolder(val binding: SingleTextBaseBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // super.show commits normally and throws IllegalStateException once the manager's
            // state is saved.
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // State already saved: add the dialog with a commit that tolerates state loss
            val ft = manager.beginTransaction()
            ft.setReorderingAllowed(true)
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }
    }
}
