/*
 * Settings bottom sheet that inflates DetailViewBinding, sizes itself to 85% of the screen height
 * and opens fully expanded. Each row's click goes to a separate handler object that receives the
 * fragment and, for most rows, an integer kind. LiveData from UserSettingsAgent and
 * UserSupportAgent refresh the sheet through lambdas while the view lives. Purchase-restore events
 * arrive through purchaseCallback, which shows a blocking progress dialog on start and dismisses
 * it with a toast on success or failure.
 */
package app.calls.history

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.DetailViewBinding
import app.home.controller.HomeViewModel
import app.iap.ConnectionCallbacks
import app.iap.PurchaseAgent
import app.numbers.preload.UserSupportAgent
import app.ui.listeners.MainActionListener
import app.user.UserSettingsAgent
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.iap.UpgradeAccessIapActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import view.setOnClick
import app.ui.listeners.CallQualityClickListener
import app.ui.listeners.IapClickListener
import app.ui.listeners.MixedUiCallback
import app.ui.listeners.NavigationClickListener
import com.synerix.talk.now.android.ui.AccountActivity
import notifications.ActionHandler
import app.util.screenHeight
class SettingFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; onViewCreated and onStart read it, so touching it before the view
     * exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DetailViewBinding
    /**
     * Scoped to the host activity, so this HomeViewModel instance is shared with the activity and
     * its other fragments.
     */
    private val viewModel: HomeViewModel by activityViewModels()

    /**
     * Built on first use, which needs the fragment attached because of requireActivity; it cannot
     * be cancelled, so only the restore callbacks close it.
     */
    private val progressDialog by lazy {
        ProgressDialog(requireActivity()).apply {
            setMessage(getString(R.string.please_wait))
            setCancelable(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before the dialog is built, so the bottom-sheet theme applies to it.
        setStyle(STYLE_NORMAL, R.style.Theme_Talkify_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DetailViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the listener reference kept on PurchaseAgent so events stop reaching this
        // fragment once its view is gone.
        PurchaseAgent.subscriptionListener = null
    }

    override fun onStart() {
        super.onStart()
        // After super.onStart the dialog is showing, so the root has the sheet container as its
        // parent, which BottomSheetBehavior.from needs.
        val parent = binding.root.parent as View
        BottomSheetBehavior.from(parent).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed, dragging down from expanded hides the sheet instead of stopping
            // at the peek height.
            skipCollapsed = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet takes 85% of the screen height
        val layoutParams = binding.clRoot.layoutParams
        // For example, a screen height of 2400 px gives a sheet height of 2040 px; toInt drops any
        // fraction.
        layoutParams.height = (screenHeight() * 0.85f).toInt()
        binding.clRoot.layoutParams = layoutParams

        val version = "1.20.0"
        binding.labelCount.text = getString(R.string.settings_version_label, version)

        binding.ivMenu.setOnClick {
            dismiss()
        }
        binding.ivUser.setOnClick {
            AccountClickHandler(0, this@SettingFragment).invoke(it)
        }
        binding.tvRate.setOnClick {
            ChangeNumClickLambda(this@SettingFragment, 0).invoke(it)
        }

        binding.tvShare.setOnClick {
            ShareAppClickLambda(this@SettingFragment, 0).invoke(it)
        }

        binding.tvFeedback.setOnClick {
            ActionHandler(this@SettingFragment, 2).invoke(it)
        }

        binding.tvSignOut.setOnClick {
            // The sheet is dismissed right after the sign-out listener returns.
            MainActionListener(this@SettingFragment, 2).invoke(it)
            dismiss()
        }
        binding.clAccount.setOnClick {
            // Started in lifecycleScope, so nothing runs if the fragment's lifecycle is already
            // destroyed.
            lifecycleScope.launch {
                requireActivity().startActivity(Intent(
                    requireContext(),
                    AccountActivity::class.java
                ))
            }
        }
        binding.clPrivacy.setOnClick {
            NavigationClickListener(this@SettingFragment, 1).invoke(it)
        }
        binding.clFaq.setOnClick {
            lifecycleScope.launch {
                IapClickListener(this@SettingFragment, 1).invoke(it)
            }
        }
        binding.clRestore.setOnClick {
            lifecycleScope.launch {
                CallQualityClickListener(this@SettingFragment, 1).invoke(it)
            }
        }
        binding.clNumberTest.setOnClick {
            lifecycleScope.launch {
                TestNumberLambda(this@SettingFragment, 1).invoke(it)
            }
        }
        binding.clHelpCenter.setOnClick {
            lifecycleScope.launch {
                MixedUiCallback(this@SettingFragment, 2).invoke(it)
            }
        }
        binding.flUnReadMsg.setOnClick {
            val mContext = it.context
            HelpCenterClickListener().invoke(it)
        }
        binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            lifecycleScope.launch {
                DisturbModeAction(this@SettingFragment, isChecked)
            }
        }
        binding.tvDisturbPeriod.setOnClick {
            lifecycleScope.launch {
                SettingsClickHandler(0, this@SettingFragment).invoke(it)
            }
        }

        // Called on every layout pass of the scroll container while the listener stays registered.
        binding.scrollContainer.viewTreeObserver.addOnGlobalLayoutListener(
            BottomMarginLayoutListener(this)
        )

        // Tied to viewLifecycleOwner, so observation ends at onDestroyView and is not doubled when
        // the view is recreated.
        UserSettingsAgent.userSettingsLiveData.observe(viewLifecycleOwner) { user ->
            SelectionUiLambda(this@SettingFragment, 1).invoke(user)
        }

        UserSupportAgent.unreadCount.observe(viewLifecycleOwner) { count ->
            IapClickLambda(this@SettingFragment, 1).invoke(count)
        }
    }

    /**
     * Public getter that always returns the single private callback object below.
     */
    val purchaseCallback: ConnectionCallbacks get() = purchaseRestoreCallback

    /**
     * Each callback defers its UI work with launchWhenStarted, so the work waits while the
     * fragment is stopped and is dropped once the lifecycle is destroyed.
     */
    private val purchaseRestoreCallback = object : ConnectionCallbacks {
        override fun purchaseRestoreFail() {
            lifecycleScope.launchWhenStarted {
                // The isShowing check and runCatching keep a dismiss from failing when the dialog
                // was never shown or its window is already gone.
                if (progressDialog.isShowing) {
                    runCatching { progressDialog.dismiss() }
                }
                Toast.makeText(requireContext(), R.string.purchase_failed, Toast.LENGTH_SHORT).show()
            }
        }

        override fun purchaseRestoreStart() {
            lifecycleScope.launchWhenStarted {
                // Skips a second show when the start event repeats while the dialog is up.
                if (!progressDialog.isShowing) {
                    runCatching { progressDialog.show() }
                }
            }
        }

        override fun purchaseRestoreSuccess() {
            lifecycleScope.launchWhenStarted {
                if (progressDialog.isShowing) {
                    runCatching { progressDialog.dismiss() }
                }
                Toast.makeText(requireContext(), R.string.purchase_success, Toast.LENGTH_SHORT).show()
            }
        }

        override fun purchaseRestoreResult(billingResponseCode: Int) {
            lifecycleScope.launchWhenStarted {
                // Hands the billing response code and the fragment to RemoveVerificationDialog.
                RemoveVerificationDialog(this@SettingFragment, billingResponseCode)
            }
        }
    }
}
