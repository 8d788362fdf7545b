/*
 * Lets the user type an area code into three single-character fields and lists sale numbers for
 * it. Each edit runs readCode; a complete code that passes area-code validation goes to
 * loadNumbers. loadNumbers answers from cachedNumbers, from the per-area pool in numbersByArea, or
 * by a background fetch. Results are posted to saleNumberEvent as (key, list) pairs, which the
 * ContactUiListener observer consumes. Key 1 means nothing entered and uses NumbersAgent's random
 * preload list. Back press leads to EmptyNumberActivity or HomeActivity.
 */
package com.synerix.talk.now.android.ui.number

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.features.server.resp.SaleNumberBean
import com.synerix.talk.now.android.App
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.EmptyNumberActivity
import com.synerix.talk.now.android.ui.home.HomeActivity
import app.ui.listeners.BaseActivity
import app.ui.listeners.ModalDialogFragment
import app.ui.listeners.ScreenActionCallback
import app.ui.listeners.ViewActionCallback
import app.databinding.ComposeFormBinding
import app.databinding.TitleRowBinding
import app.format.FormatUtils
import app.auth2.ClickActionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import number.BackspaceKeyListener
import app.number.ConfirmNumberClickListener
import app.number.HideKeyboardClickListener
import app.number.KeyboardHideScrollListener
import app.number.collectLifecycleEvents
import app.number.loadSaleNumbers
import app.number.NewNumberViewModel
import app.number.SpacingItemDecoration
import app.numbers.preload.NumbersAgent
import contact.ContactUiListener
import app.user.UserInfoAgent
import verify2.VerifyAgent2
import view.setOnClick
import app.ui2.hideKeyboard
import app.ui2.requestFocusAndShow
class SimpleNewNumberActivity : BaseActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    val viewModel: NewNumberViewModel by viewModels()

    lateinit var binding: ComposeFormBinding

    var loadingDialog: ModalDialogFragment? = null
    var userEdited: Boolean = false

    /**
     * Each value pairs the area key (1 for none) with its number list, which may be null.
     */
    val saleNumberEvent = MutableLiveData<Pair<Int, List<SaleNumberBean>?>>()
    /**
     * Reset to false on each load for a real area code, and set to true only when that load has no
     * pooled numbers and must fetch.
     */
    var isFetching: Boolean = false
    /**
     * Pool of not-yet-shown numbers per area key. loadNumbers removes each batch it shows.
     */
    val numbersByArea: MutableMap<Int, MutableList<SaleNumberBean>> = mutableMapOf()
    /**
     * Read by loadNumbers as a ready answer for a key when refresh is false.
     */
    val cachedNumbers: MutableMap<Int, MutableList<SaleNumberBean>> =
        mutableMapOf()

    val saleNumberMap get() = numbersByArea
    val isActive get() = isFetching
    val saleNumberResult get() = saleNumberEvent
    val selectedNumbers get() = cachedNumbers
    val errorEnabled get() = userEdited

    /**
     * Both this and selectedPosition return the current readCode result.
     */
    fun selectedKey(): Int? = readCode()

    fun selectedPosition(): Int? = readCode()

    fun selectPosition(areaCode: Int, refresh: Boolean) = loadNumbers(areaCode, refresh)

    /**
     * Unlike NewNumberActivity, any user without an active number goes to the empty screen,
     * whatever their subscription, credit or offer state.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            var hasActiveNumber = UserInfoAgent.getActiveNumberCount() > 0
            if (!hasActiveNumber) {
                if (VerifyAgent2.hasActiveNumber()) {
                    hasActiveNumber = true
                }
            }
            if (!hasActiveNumber) {
                val intent = Intent(this@SimpleNewNumberActivity, EmptyNumberActivity::class.java)
                startActivity(intent)
                finish()
                return
            }
            val intent = Intent(this@SimpleNewNumberActivity, HomeActivity::class.java)
            val app = application as? App
            if (app?.shouldClearTask() == true) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_simple_new_number)
        onBackPressedDispatcher.addCallback(backCallback)
        setupEdgeToEdge(ClickActionHandler(this, 4), binding)
        // For the first field the previous field is itself, so clearing it keeps focus there. The
        // last field has no next field, so filling it leaves focus in place.
        linkCodeInputs(
            binding.etCode1,
            binding.etCode1,
            binding.etCode2
        )
        linkCodeInputs(
            binding.etCode1,
            binding.etCode2,
            binding.etCode3
        )
        linkCodeInputs(
            binding.etCode2,
            binding.etCode3,
            null
        )
        // The first field takes focus and the keyboard opens at start.
        binding.etCode1.requestFocusAndShow()
        binding.avatarImage.setOnClick(ScreenActionCallback(this, 6))
        binding.root.setOnClick(HideKeyboardClickListener())
        binding.recyclerView.addItemDecoration(SpacingItemDecoration())
        binding.tvRefresh.setOnClick(ViewActionCallback(this, 4))
        binding.recyclerView.addOnScrollListener(KeyboardHideScrollListener(this))
        // The random list is preloaded for key 1, which matches the empty initial input.
        NumbersAgent.preloadRandomSaleNumList(saleNumberEvent)
        lifecycleScope.launch { collectLifecycleEvents(this@SimpleNewNumberActivity) }
        // The observer is registered after the preload call. LiveData delivers its latest value to
        // an observer once it is started, so an already-posted result still reaches the UI.
        saleNumberEvent.observe(this, Observer(ContactUiListener(this, 3)))
    }

    // Returns 1 when no digit is entered, null while the code is only partly entered
    fun readCode(): Int? {
        val firstName = binding.etCode1.text?.toString()
        val lastName = binding.etCode2.text?.toString()
        val phone = binding.etCode3.text?.toString()
        if (!firstName.isNullOrBlank() &&
            !lastName.isNullOrBlank() &&
            !phone.isNullOrBlank()
        ) {
            // The leading 1 keeps leading zeros. For example, "4","1","5" gives 1415, and
            // "0","7","2" gives 1072 rather than 72. Text that does not parse falls back to 1, the
            // same key as empty input.
            val number = "1$firstName$lastName$phone".toIntOrNull() ?: 1

            return number
        }
        if (firstName.isNullOrBlank() &&
            lastName.isNullOrBlank() &&
            phone.isNullOrBlank()
        ) {
            return 1
        }
        // A mix of filled and blank fields gives null.
        return null
    }

    fun loadNumbers(areaCode: Int, refresh: Boolean) {
        // The keyboard is hidden first so the result list is not covered.
        binding.root.hideKeyboard()
        // A refresh skips the cache, and an empty cached list counts as a miss.
        if (!refresh) {
            val cachedList = cachedNumbers[areaCode]
            if (!cachedList.isNullOrEmpty()) {
                saleNumberEvent.value = areaCode to cachedList
                return
            }
        }
        if (areaCode != 1) {
            val allList = numbersByArea[areaCode]
            isFetching = false
            if (!allList.isNullOrEmpty()) {
                // The chosen batch is removed from the pool so it is not shown again. If more than
                // 6 numbers remain, no fetch is made. With 6 or fewer left, the code falls through
                // to a background top-up without a loading dialog.
                val selectedList = NumbersAgent.selectNumbers(allList, refresh)
                allList.removeAll(selectedList)
                saleNumberEvent.value = areaCode to selectedList
                if (allList.size > 6) {
                    return
                }
            } else {
                // With an empty pool, the loading dialog is raised and isFetching is set before
                // the fetch starts.
                viewModel.sendNumberEvent(NumberUiEvent.ShowLoadingDialog)
                isFetching = true
            }
            // loadSaleNumbers runs on the IO dispatcher with this activity as its target.
            lifecycleScope.launch(Dispatchers.IO) { loadSaleNumbers(areaCode, this@SimpleNewNumberActivity) }
            return
        }
        // For key 1, the loading dialog is shown only when the preload call returns true.
        if (NumbersAgent.preloadRandomSaleNumList(saleNumberEvent)) {
            viewModel.sendNumberEvent(NumberUiEvent.ShowLoadingDialog)
            return
        }
    }

    fun linkCodeInputs(
        prevField: AppCompatEditText,
        fragField: AppCompatEditText,
        nextField: AppCompatEditText?,
    ) {
        fragField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Typing moves focus forward. Clearing stays in this field if the previous one
                // still has text, otherwise it steps back.
                if (!s.isNullOrEmpty()) {
                    nextField?.requestFocus()
                } else {
                    if (!prevField.text.isNullOrEmpty()) {
                        fragField.requestFocus()
                    } else {
                        prevField.requestFocus()
                    }
                }
                // Any edit marks the input as user-edited and hides a previous error before
                // revalidating.
                userEdited = true
                binding.tvError.visibility = View.INVISIBLE
                val code = readCode()
                // A partly entered code clears the list and hides the refresh control until all
                // three fields agree.
                if (code == null) {
                    if (binding.recyclerView.adapter != null) {
                        binding.recyclerView.adapter = null
                    }
                    binding.tvRefresh.visibility = View.GONE
                    return
                }
                // Only the last three digits are checked, against the union of both area-code
                // lists. For example, 1415 checks 415. Key 1 skips the check.
                if (code != 1 && code % 1000 !in (FormatUtils.validAreaCodes + FormatUtils.secondaryAreaCodes)) {
                    binding.tvError.setText(R.string.invalid_area_code_title)
                    binding.tvError.visibility = View.VISIBLE
                    return
                }
                // refresh is false here, so a cached list for the key is reused.
                loadNumbers(code, false)
            }
        })
        // A key listener is installed with this field and the previous one.
        fragField.setOnKeyListener(BackspaceKeyListener(fragField, prevField))
    }

    /**
     * Declared inner so each row's click listener can receive the enclosing activity.
     */
    inner class NumberAdapter(
        private val items: List<SaleNumberBean>
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return items.size
        }

        inner class NumberViewHolder(val binding: TitleRowBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return NumberViewHolder(
                TitleRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            if (holder is NumberViewHolder) {
                // Each row shows the formatted number. A tap passes the activity and the item to
                // ConfirmNumberClickListener.
                holder.binding.textOne.text =
                    FormatUtils.formatPhoneNumber(item.number)
                holder.binding.textOne.setOnClick(ConfirmNumberClickListener(this@SimpleNewNumberActivity, item))
            }
        }
    }

}
