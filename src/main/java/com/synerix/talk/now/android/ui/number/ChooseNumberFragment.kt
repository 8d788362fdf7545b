/*
 * Shows the phone numbers available for one region and pages more in from ServerApi as the user
 * scrolls, then handles the server's answer when a number is picked. All paging state (numberList,
 * pageIndex, isLoading, hasMoreData) is read and changed on the main thread. pullAvailableNumList
 * fetches on the IO dispatcher and switches back before touching that state. Once the first page
 * arrives, numberList holds the numbers followed by one loading row with viewType 1. Exchange
 * results come back through onExchangeResult, which opens the SMS policy dialog, starts the
 * purchase screen or shows a toast.
 */
package com.synerix.talk.now.android.ui.number

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FrameBaseBinding
import app.databinding.ListItemBinding2
import app.databinding.TitleOnlyBinding
import app.format.FormatUtils
import app.history.NewNumber
import app.history.RegionCode
import app.iap.PurchaseAgent
import app.number.BindNumberClick
import app.number.NewNumberSmsPolicyDialog
import app.number.NewNumberViewModel
import app.server.api.ServerApi
import app.ui.listeners.InsetsAndPermissionCallback
import com.synerix.android.features.server.resp.RespExchangeNumber
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.iap.BigSaleIapActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import view.setOnClick
import androidx.activity.result.contract.ActivityResultContracts
import app.number.NumberResultCallback
class ChooseNumberFragment : Fragment() {
    private lateinit var binding: ListItemBinding2

    private var selectedRegion: RegionCode? = null
    /**
     * Page number sent to the server; it goes up by one only after a page that returned numbers.
     */
    private var pageIndex = 0
    /**
     * Blocks overlapping requests, because onScrolled fires many times while the user is near the
     * bottom.
     */
    private var isLoading = false
    private val numberList = arrayListOf<NewNumber>()

    val viewModel by activityViewModels<NewNumberViewModel>()

    inner class NumberAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class NumberItemViewHolder(val binding: TitleOnlyBinding) :
            RecyclerView.ViewHolder(binding.root)

        inner class LoadingViewHolder(view: View) :
            RecyclerView.ViewHolder(view)

        override fun getItemCount() = numberList.size

        // Type 1 gets the loading row; every other value gets a number row.
        override fun getItemViewType(position: Int): Int {
            return numberList[position].viewType
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 1) {
                val binding = FrameBaseBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                LoadingViewHolder(binding.root)
            } else {
                val binding = TitleOnlyBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                NumberItemViewHolder(binding)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Loading rows have nothing to bind.
            if (holder !is NumberItemViewHolder) {
                return
            }
            val item = numberList[position]
            holder.binding.root.setOnClick(BindNumberClick(this@ChooseNumberFragment, item))
            holder.binding.titleText.text = FormatUtils.formatPhoneNumber(item.number)
        }
    }

    private val adapter by lazy {
        NumberAdapter()
    }

    /**
     * Registered in a property initializer so that it exists before the fragment starts, as
     * registerForActivityResult requires; the callback receives this fragment.
     */
    private val iapLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), NumberResultCallback(this))

    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                if (layoutManager != null) {
                    val adapter = recyclerView.adapter ?: return
                    val totalItemCount = adapter.itemCount
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    // Example: with 20 rows and the last visible row at 15, 20 - 1 - 15 = 4, so a
                    // load starts; at position 14 the gap is 5 and nothing happens.
                    if (totalItemCount > 0 && lastVisibleItem != RecyclerView.NO_POSITION &&
                        // At the bottom (Starting to load 5 items before the end is completely displayed)
                        totalItemCount - 1 - lastVisibleItem <= 4
                    ) {
                        if (hasMoreData) {
                            pullAvailableNumList(selectedRegion)
                        }
                    }
                }
            }
        }
    /**
     * Set to false after an empty page so scrolling stops asking for more; set back to true by
     * onViewCreated and by every page that returns numbers.
     */
    private var hasMoreData = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListItemBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.image.setOnClick(InsetsAndPermissionCallback(this, 5))

        // Without a region argument, any region already held by this instance is kept.
        selectedRegion = arguments?.getSerializable("selected_region") as? RegionCode
            ?: selectedRegion
        binding.titleText.text = selectedRegion?.country ?: ""
        // The view can be recreated, so the list and paging state are reset here before loading
        // page 0 again.
        viewModel.sendNumberEvent(NumberUiEvent.ShowLoadingDialog)
        numberList.clear()
        pageIndex = 0
        isLoading = false
        hasMoreData = true
        binding.itemList.addOnScrollListener(scrollListener)
        binding.itemList.adapter = adapter
        pullAvailableNumList(selectedRegion)
    }

    /**
     * A null item is ignored. A purchase-needed answer opens the purchase screen only when fromIap
     * is true and shows an error toast otherwise. Receipt flags are reset only in the success and
     * purchase-needed branches.
     */
    fun onExchangeResult(item: NewNumber?, result: RespExchangeNumber?, fromIap: Boolean) {
        if (item == null) {
            return
        }
        when {
            result == null -> {
                Toast.makeText(
                    requireContext(),
                    R.string.error_fail_get_number2,
                    Toast.LENGTH_SHORT
                ).show()
            }
            result.isSuccessful -> {
                val dialog = NewNumberSmsPolicyDialog()
                dialog.arguments = Bundle().apply { putSerializable("selected_number", item) }
                dialog.show(parentFragmentManager, "NewNumberSMSPolicyFragment")
                PurchaseAgent.resetUnusedReceiptFlags()
            }
            result.isNeedPurchase() -> {
                if (fromIap) {
                    launchIapActivity(item)
                } else {
                    Toast.makeText(
                        requireContext(),
                        R.string.un_know_error,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                PurchaseAgent.resetUnusedReceiptFlags()
            }
            result.isNumberUnavailable() -> {
                Toast.makeText(
                    requireContext(),
                    R.string.error_number_unavailable,
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {
                Toast.makeText(
                    requireContext(),
                    R.string.un_know_error,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun pullAvailableNumList(region: RegionCode?) {
        if (isLoading) {
            return
        }
        isLoading = true
        // With no region there is nothing to query, so only the loading dialog is dismissed.
        region ?: run {
            viewModel.sendNumberEvent(NumberUiEvent.DismissLoadingDialog)
            return
        }

        lifecycleScope.launch(Dispatchers.IO) {
            // Joins the two prefixes as digits: countryPrefix 1 with prefix 415 gives 1415; prefix
            // 0 gives just 1; countryPrefix 0 gives null. If the joined digits don't fit in an
            // Int, toIntOrNull gives null.
            val areaCode = region.countryPrefix.takeIf { it > 0 }?.let { p1 ->
                val p2 = region.prefix
                if (p2 > 0) "$p1$p2".toIntOrNull() else p1
            }

            // The pattern is 0 whenever an area code is sent, and null otherwise.
            val qtfs = areaCode?.let { 0 }

            val serverNumber = ServerApi.queryAvailableNumberList(
                country = region.countryCode,
                provider = region.provider ?: "",
                keyword = areaCode,
                pattern = qtfs,
                index = pageIndex,
            )
            val resultList = arrayListOf<NewNumber>()
            // Blank numbers are dropped, and each kept entry uses view type 0 so it shows as a
            // number row.
            serverNumber?.list?.forEach { item ->
                if (!item.number.isNullOrBlank()) {
                    resultList.add(
                        NewNumber(
                            region.country, region.countryCode, item.number ?: "",
                            item.cost, region.provider, 0
                        )
                    )
                }
            }
            // Back on the main thread, loading is cleared even if the fragment has lost its
            // activity, so a later view can still load.
            withContext(Dispatchers.Main.immediate) {
                isLoading = false
                if (activity == null) {
                    return@withContext
                }

                // An empty or failed response ends paging and removes the loading row, so no
                // spinner is left at the bottom.
                if (resultList.isEmpty()) {
                    // reached the end of the list, no more data to load.
                    hasMoreData = false
                    val loadingIndex = numberList.indexOfFirst {
                        it.viewType == 1
                    }
                    if (loadingIndex != -1) {
                        numberList.removeAt(loadingIndex)
                        adapter.notifyItemRemoved(loadingIndex)
                    }
                } else {
                    hasMoreData = true
                    pageIndex += 1

                    if (numberList.isNotEmpty()) {
                        // insert before the loadingItem
                        val loadingIndex = numberList.indexOfFirst {
                            it.viewType == 1
                        }
                        numberList.addAll(loadingIndex, resultList)
                        adapter.notifyItemRangeInserted(loadingIndex, resultList.size)
                    } else {
                        // Append a loading item and insert before the loadingItem
                        numberList.addAll(resultList)
                        val loadingItem = NewNumber(viewType = 1)
                        numberList.add(loadingItem)
                        // On the first page, the numbers and the trailing loading row are
                        // announced in a single insert.
                        adapter.notifyItemRangeInserted(0, numberList.size)
                    }
                }
                // The subtitle shows only while the list has no rows.
                if (numberList.isNotEmpty()) {
                    binding.subtitleText.visibility = View.GONE
                } else {
                    binding.subtitleText.visibility = View.VISIBLE
                }

                // dismisses the loading dialog
                viewModel.sendNumberEvent(NumberUiEvent.DismissLoadingDialog)
            }
        }
    }

    /**
     * The hosting activity's is_iap_guide flag is copied onto the purchase intent, and the
     * purchase result comes back through iapLauncher.
     */
    fun launchIapActivity(item: NewNumber) {
        val iapIntent = Intent(requireActivity(), BigSaleIapActivity::class.java)
        iapIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        iapIntent.putExtra("selected_number", item)
        iapIntent.putExtra("is_iap_guide", activity?.intent?.getBooleanExtra("is_iap_guide", false))
        iapLauncher.launch(iapIntent)
    }

    /**
     * Runs the confirm request for this item and reports the outcome back to this fragment.
     */
    suspend fun confirmNewNumber(item: NewNumber) = ConfirmNewNumberCoroutine(item, this)()
}
