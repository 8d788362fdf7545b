/*
 * Runs a dial pad screen whose number field starts as "+1", takes text through insertText and is
 * reformatted whenever its digits change, with the cursor carried across the reformat. After each
 * reformat, updateCountry parses the number, shows the destination flag and looks up the outbound
 * call cost for the pair of the user's selected country and that destination. The result goes into
 * costLabel, which feeds the badge cell of the keypad grid. Cost tables arrive from a flow
 * collected on an IO coroutine and are swapped into creditRegionCosts under a lock that the lookup
 * also takes. The binding outlives recreated views, so the one-time setup runs once per binding
 * while the LiveData observers are added again for every new view.
 */
package app.calls.history

import com.synerix.talk.now.android.R
import android.animation.AnimatorInflater
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.ItemBadgeBinding
import app.databinding.ItemIconBinding
import app.databinding.SearchListBinding
import app.format.FormatUtils
import app.history.TNDial
import app.numbers.preload.UserSupportAgent
import app.user.UserInfoAgent
import com.synerix.android.base.remote.model.CreditRegionCost
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.hbb20.CCPCountry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import view.setOnClick
import app.util.dpToPx
import android.content.Intent
import app.logging.Logger2
import app.ui.listeners.ActivityClickHandler
import app.ui.listeners.MultiClickHandler
import app.ui.listeners.ViewClickHandler4
import com.synerix.talk.now.android.ui.HelpCenterActivity
import contact.ContactActionListener
class DialerFragment : ContactsPermissionFragment() {
    /**
     * Set once the one-time setup in onViewCreated has run, and reset only when a new binding is
     * inflated, so a recreated view that reuses the binding skips that setup.
     */
    var initialized = false
    /**
     * Handed to InsightsAgent.checkPendingCountryCostRequest after each cost emission and then
     * cleared, so a true value is used up by the next emission.
     */
    var pendingCountryLookup = false
    lateinit var binding: SearchListBinding

    /**
     * Top offset for the first grid row only; every later row uses verticalSpacing instead.
     */
    var firstRowTopSpacing: Int = 0
    val defaultItemSize = dpToPx(80f)
    /**
     * Width and height of each keypad cell, read when its holder is created, so holders that
     * already exist keep the size they were given.
     */
    var itemSize = defaultItemSize
    val horizontalSpacing = lazy { dpToPx(5f) }
    val verticalSpacing = lazy { dpToPx(10f) }

    /**
     * Spaces the keypad grid: each cell gets 5dp on the left and the right, so neighbouring cells
     * sit 10dp apart.
     */
    val spacingDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val layoutManager = parent.layoutManager
            val gridLayoutManager = if (layoutManager is GridLayoutManager) layoutManager else null
            val spanCount = gridLayoutManager?.spanCount ?: 0
            val position = parent.getChildAdapterPosition(view)

            // With a span count of 3, positions 0 to 2 get firstRowTopSpacing. When the layout
            // manager is not a grid, the span count is 0 and every item gets verticalSpacing.
            outRect.top = if (position < spanCount) {
                firstRowTopSpacing
            } else {
                verticalSpacing.value
            }
            outRect.left = horizontalSpacing.value
            outRect.right = horizontalSpacing.value
        }
    }

    /**
     * Earlier dial text compared against the current field. hasDigitsChanged looks only at its
     * digits, while findCursorPosition walks it character by character.
     */
    var previousDigits = ""

    /**
     * Cost entries from the latest flow emission. The IO coroutine writes them and updateCountry
     * reads them, both while holding a lock on this list.
     */
    val creditRegionCosts = ArrayList<CreditRegionCost>()
    /**
     * Cost text shown in the badge cell; "--" means there is no destination or no matching cost
     * entry.
     */
    val costLabel = MutableLiveData<String>("--")

    companion object {
        // Inserts typed or pasted text at the cursor, then reformats the number if its digits changed
        @JvmStatic
        fun insertText(fragment: DialerFragment, sequence: CharSequence) {
            val binding = fragment.binding
            val text = binding.tvDialNum.text?.toString()
            // An empty field gets a plus sign first. Input starting with 1 becomes "+1…", and
            // input starting with 2 to 9 gets "+1" in front, so "5" becomes "+15". Input starting
            // with 0 or with a non-digit falls through to a plain insert.
            if (text.isNullOrEmpty()) {
                val firstDigit = sequence.firstOrNull()?.digitToIntOrNull() ?: -1
                if (firstDigit == 1) {
                    binding.tvDialNum.setText("+$sequence")
                    binding.tvDialNum.setSelection(binding.tvDialNum.length())
                    return
                }
                if (firstDigit > 1) {
                    binding.tvDialNum.setText("+1$sequence")
                    binding.tvDialNum.setSelection(binding.tvDialNum.length())
                    return
                }
            }
            // Replaces the current selection with the new text, so a selected range is overwritten
            // and a collapsed cursor simply inserts.
            var selectionStart = binding.tvDialNum.selectionStart
            val selectionEnd = binding.tvDialNum.selectionEnd
            binding.tvDialNum.text?.replace(selectionStart, selectionEnd, sequence)
            // Only a change in digits triggers reformatting. Inserting just '+', '*' or '#' leaves
            // the text and the cursor as edited.
            if (fragment.hasDigitsChanged()) {
                val dialDigits = fragment.getDialDigits()
                val formatted = FormatUtils.formatPhoneNumber(dialDigits)
                // True when formatting dropped no digits. Only then is the cursor remapped;
                // otherwise the selection start from before the insert is reused.
                val keepsAllDigits = FormatUtils.stripFormatting(formatted).length >=
                        FormatUtils.stripFormatting(dialDigits).length
                binding.tvDialNum.text?.replace(0, binding.tvDialNum.length(), formatted)
                if (keepsAllDigits) {
                    // The target lies just after the inserted text, measured in the unformatted
                    // text, and is translated to the matching place in the formatted text.
                    selectionStart = fragment.findCursorPosition(
                        sequence.length + selectionStart,
                        fragment.previousDigits
                    )
                }
                if (selectionStart > -1) {
                    binding.tvDialNum.setSelection(selectionStart)
                }
                // Runs only after a reformat, so the flag and the cost follow digit changes made
                // through this path.
                fragment.updateCountry()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps the binding from an earlier view, so returning to this fragment reuses the same
        // views together with the setup already applied to them.
        if (!this::binding.isInitialized) {
            binding = SearchListBinding.inflate(inflater, container, false)
            initialized = false
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        if (binding.tvDialNum.isFocused) {
            binding.tvDialNum.clearFocus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One-time setup per binding. The observers after this block sit outside it because they
        // are tied to the current view lifecycle and must be added for each new view.
        if (!initialized) {
            if (isLargeScreen()) {
                binding.tvDialNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            }
            binding.ivMenu.setOnClick(MultiClickHandler(this, 3))
            binding.tvAddContact.setOnClick(ContactActionListener(this, 1))

            binding.tvDialNum.showSoftInputOnFocus = false // Disable soft keyboard for EditText
            // Starts with the US calling code, the cursor after it and the US flag, matching the
            // "US" fallbacks used by insertText and updateCountry.
            binding.tvDialNum.setText("+1")
            binding.tvDialNum.setSelection("+1".length)

            val countryHelper = CCPCountry()
            countryHelper.nameCode = "US"
            val resId = countryHelper.flagID
            binding.backIcon.setImageResource(resId)

            val flagWidth = dpToPx(22f)
            binding.filterSpinner.dropDownHorizontalOffset = flagWidth

            // Handle paste events by intercepting clipboard paste
            ViewCompat.setOnReceiveContentListener(
                binding.tvDialNum,
                arrayOf("text/*"),
                InsetsListener(this)
            )

            binding.tvDialNum.addTextChangedListener(DialpadTextWatcher(this))

            binding.resultList.viewTreeObserver.addOnGlobalLayoutListener(
                KeypadLayoutListener(this)
            )

            // Collected on an IO thread for as long as the fragment's lifecycle scope lives, which
            // is longer than any single view. Only the first map of each emitted list is used. An
            // empty list keeps the previous costs but still triggers the pending-request check.
            lifecycleScope.launch(Dispatchers.IO) {
                InsightsAgent.costMapList.collect { costList ->
                    // Handle the shared flow values here
                    val countryCostMap = costList.firstOrNull()
                    if (countryCostMap != null) {
                        // Each emission replaces the list contents. find() below therefore
                        // returns the entry from the latest emission.
                        synchronized(creditRegionCosts) {
                            creditRegionCosts.clear()
                            creditRegionCosts.addAll(countryCostMap.data)
                        }
                    }

                    // The current flag is handed over and then cleared, so a lookup requested
                    // earlier reaches the agent with the next emission.
                    InsightsAgent.checkPendingCountryCostRequest(this@DialerFragment, pendingCountryLookup)
                    pendingCountryLookup = false
                }
            }
            initialized = true
        }

        // These are added on every onViewCreated and tied to viewLifecycleOwner, so LiveData drops
        // them when that view is destroyed.
        viewModel.homeState.observe(viewLifecycleOwner, ActivityClickHandler(this, 2))
        UserSupportAgent.unreadCount.observe(
            viewLifecycleOwner,
            ViewClickHandler4(this, 2)
        )
        UserInfoAgent.activeNumbers.observe(
            viewLifecycleOwner,
            ActiveNumberListener(this)
        )
    }

    /**
     * Adapter for the keypad grid, where each item's viewType picks the cell: 0 to 2 are icon
     * keys, 3 is the cost badge, and any other type throws.
     */
    inner class ContactsAdapter(val items: List<TNDial>) :
        RecyclerView.Adapter<ViewHolder>() {

        override fun getItemCount() = items.size

        override fun getItemViewType(position: Int): Int {
            return items[position].viewType
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return when (viewType) {
                0, 1, 2 -> {
                    val binding =
                        ItemIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    // Cells are square and take itemSize at creation time.
                    binding.root.layoutParams = RecyclerView.LayoutParams(itemSize, itemSize)
                    DialPadViewHolder(binding)
                }
                3 -> {
                    val binding =
                        ItemBadgeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    binding.root.layoutParams = RecyclerView.LayoutParams(itemSize, itemSize)
                    // Each badge holder subscribes to costLabel without a lifecycle owner. It gets
                    // the current value at once and every later cost update.
                    costLabel.observeForever { s ->
                        binding.badge.text = s
                    }
                    SpacerViewHolder(binding.root)
                }
                else -> throw IllegalArgumentException("Unknown viewType: $viewType")
            }
        }

        /**
         * Only key holders are bound here; the badge cell takes its text from costLabel instead.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            (holder as? DialPadViewHolder)?.apply viewHolder@{
                val item = items[position]
                binding.icon.setImageResource(item.dialRes)
                itemView.apply {
                    when (item.viewType) {
                        // On long press, type 2 empties the field. Other keys get the item's own
                        // long-press action only when longClickable; otherwise the listener is
                        // cleared, so a recycled holder does not keep an old one.
                        2 -> setOnLongClickListener(ClearInputLongClickListener(this@DialerFragment))
                        else -> if (item.longClickable) {
                            setOnLongClickListener(BannerCallback(item, this@DialerFragment))
                        } else {
                            setOnLongClickListener(null)
                        }
                    }
                    // The type 2 key is hidden while the field is blank and registers its holder
                    // as a text watcher to keep that up to date. Other types unregister, which
                    // matters when a holder last bound to type 2 is reused.
                    if (item.viewType == 2) {
                        visibility = if (this@DialerFragment.binding.tvDialNum.text.toString().isBlank())
                            View.INVISIBLE else View.VISIBLE
                        this@DialerFragment.binding.tvDialNum.addTextChangedListener(this@viewHolder)
                    } else {
                        visibility = View.VISIBLE
                        this@DialerFragment.binding.tvDialNum.removeTextChangedListener(this@viewHolder)
                    }
                    setOnClickListener(DialpadKeyClickListener(item, this@DialerFragment))
                    // Types 1 and 2 use the checked elevation animator; every other key uses the
                    // default one.
                    stateListAnimator = if (item.viewType != 1 && item.viewType != 2) {
                        AnimatorInflater.loadStateListAnimator(
                            requireContext(),
                            R.animator.button_elevation_dialer_default
                        )
                    } else {
                        AnimatorInflater.loadStateListAnimator(
                            requireContext(),
                            R.animator.button_elevation_dialer_checked
                        )
                    }
                }
            }
        }
    }

    /**
     * Key holder that also watches the number field. Only holders bound to viewType 2 are
     * registered, and they show or hide their key as the text turns blank or non-blank.
     */
    inner class DialPadViewHolder(val binding: ItemIconBinding) : ViewHolder(binding.root),
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
           // Reads the field's whole text rather than the Editable passed in, so a field holding
           // only spaces counts as blank.
           binding.root.visibility = if (this@DialerFragment.binding.tvDialNum.text.toString().isBlank())
               View.INVISIBLE else View.VISIBLE
        }

    }


    inner class SpacerViewHolder(view: View) : ViewHolder(view)

    // Tablets and other wide screens (600dp and more).
    fun isLargeScreen(): Boolean = resources.configuration.smallestScreenWidthDp >= 600

    fun pddLog(message: String) = Logger2.log(message)

    // The menu leads to the support center, whose unread messages the indicator beside it counts.
    fun onViewClick() {
        startActivity(Intent(requireContext(), HelpCenterActivity::class.java))
    }


    /**
     * Finds the destination country from the typed number, then shows its flag and the matching
     * call cost in costLabel.
     */
    fun updateCountry() {
        // Origin side of the cost lookup: the selected entry's country, or "US" when no entry is
        // selected.
        val countryFrom = UserInfoAgent.getSelectedEntry()?.country ?: "US"
        val input = binding.tvDialNum.text.toString()
        val digitsOnly1 = buildString {
            for (char in input) {
                if (char.isDigit()) {
                    append(char)
                }
            }
        }.trim()
        // Leading zeros are removed before the plus sign is added, so the digits are read as
        // starting with a country code; "0044 20" becomes "+4420".
        var digitsOnly = digitsOnly1
        // delete any prefix "0"
        while (digitsOnly.startsWith("0")) {
            digitsOnly = digitsOnly.removePrefix("0").trim()
        }
        // add prefix "+"
        digitsOnly = "+$digitsOnly"
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        // A parse failure is printed and treated as no country at all.
        val numberInfo = try {
            val phoneNumber = phoneNumberUtil.parse(digitsOnly, "US")
            Pair(
                phoneNumberUtil.getNationalSignificantNumber(phoneNumber),
                phoneNumberUtil.getRegionCodeForNumber(phoneNumber)
            )
        } catch (e: NumberParseException) {
            e.printStackTrace()
            null
        }
        // Only the region code is used; the national number is discarded.
        val (_, countryTo) = numberInfo ?: Pair(null, null)

        pddLog("parse country:${countryTo}")
        // Without a country, the cost resets to "--" and the flag falls back. It shows US when the
        // number starts with "+1" and has at most 11 digits after the plus, as in "+1212555", and
        // the "undefine" code otherwise.
        if (countryTo.isNullOrBlank() ) {
            costLabel.value = "--"
            val countryHelper = CCPCountry()
            countryHelper.nameCode = if (digitsOnly.startsWith("+1") && digitsOnly.length <= 12)
                "US" else "undefine"
            val resId = countryHelper.flagID
            binding.backIcon.setImageResource(resId)
            return
        }

        val countryHelper = CCPCountry()
        countryHelper.nameCode = countryTo
        val resId = countryHelper.flagID
        binding.backIcon.setImageResource(resId)

        // Both the origin and the destination codes must match. With no entry, or no outbound
        // price on the entry found, the badge shows "--".
        val creditRegionCost = synchronized(creditRegionCosts) {
            creditRegionCosts.find { cost ->
                cost.from == countryFrom && cost.to == countryTo
            }
        }

        val countryCost = creditRegionCost?.callOutbound?.toString() ?: "--"
        costLabel.value = countryCost
    }

    // Maps a cursor position in the previous text to the matching position in the reformatted text
    fun findCursorPosition(cursorPosition: Int, previousDigits: String): Int {
        val newString = binding.tvDialNum.text.toString()
        // A negative position means there is no cursor; insertText skips setSelection for -1.
        if (cursorPosition < 0) {
            return -1
        }
        var previousIndex = 0
        var newIndex = 0
        // Walks both strings together, skipping in each any character other than a digit, '*' or
        // '#'. It stops at the first mismatch or once the old index reaches cursorPosition, so
        // previousDigits must be at least cursorPosition long. Example: with old text "+12125",
        // cursor 6 and new text "+1 212-5", the '+', ' ' and '-' are skipped and each digit
        // matches, so the walk returns 8, the end of the new text.
        while (previousIndex < cursorPosition) {
            var previousChar = previousDigits[previousIndex]
            while (!previousChar.isDigit() && previousChar != '*' && previousChar != '#'
                && ++previousIndex < cursorPosition) {
                previousChar = previousDigits[previousIndex]
            }

            var newChar = newString[newIndex]
            while (!newChar.isDigit() && newChar != '*' && newChar != '#') {
                newIndex++
                if (newIndex >= newString.length) {
                    break
                }
                newChar = newString[newIndex]
            }
            // A mismatch means the two texts diverge here, so the cursor goes before the differing
            // character in the new text.
            if (previousIndex >= cursorPosition || previousChar != newChar) {
                return newIndex
            }
            previousIndex++
            newIndex++
            if (newIndex >= newString.length) {
                return newIndex
            }
        }

        return newIndex
    }

    /**
     * Compares digits only, so "+1 212" and "1212" count as equal, and changes limited to '+',
     * '*', '#' or spacing return false.
     */
    fun hasDigitsChanged(): Boolean {
        val input1 = binding.tvDialNum.text.toString()
        val digitsOnly1 = buildString {
            for (char in input1) {
                if (char.isDigit()) {
                    append(char)
                }
            }
        }
        val input2 = previousDigits
        val digitsOnly2 = buildString {
            for (char in input2) {
                if (char.isDigit()) {
                    append(char)
                }
            }
        }
        return digitsOnly1 != digitsOnly2
    }

    /**
     * Keeps the characters that get dialled, which are digits plus '+', '*' and '#', and drops
     * everything else. insertText passes this result to the formatter.
     */
    fun getDialDigits(): String {
        val input = binding.tvDialNum.text.toString()
        val digitsOnly = buildString {
            for (char in input) {
                if (char.isDigit() || char == '+' || char == '*' || char == '#') {
                    append(char)
                }
            }
        }.trim()
        return digitsOnly.toString()
    }
}
