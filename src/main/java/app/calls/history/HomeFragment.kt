/*
 * Shows the home screen's stack of phone-number cards and a banner ad slot below them. The stack
 * holds either the account's active numbers or the verification numbers, picked by the selected
 * card type and by which source has numbers. onCreateView inflates the binding once and keeps it
 * when the view is rebuilt, and onViewCreated wires click handlers once and subscribes to LiveData
 * each time. The stack's layout manager reports each page change to onItemChanged, which flags one
 * card as selected, and onPause saves that choice. An ad is attached only when the scroll view has
 * spare height below its content and the user has no subscription.
 */
package app.calls.history

import com.hbb20.CCPCountry
import adunit.AdUnit
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.ads.RewardAds
import app.auth2.ClickActionHandler
import app.auth2.LinkedAuthManager
import app.auth2.MultiActionClickHandler
import app.auth2.NavigationClickHandler
import contact.ContactUiListener
import app.databinding.ActivityScrollBinding
import app.databinding.DetailsBaseBinding
import app.firebase.NotificationHelper
import app.firebase.UserSettingsListener
import app.format.FormatUtils
import app.history.NumberWrapper
import app.iap.PurchaseAgent
import app.numbers.preload.RewardAgent
import app.numbers.preload.UserSupportAgent
import app.prefs.AppPrefs
import app.ui.listeners.ActivityClickHandler
import app.ui.listeners.ActivityUpdateHandler
import app.ui.listeners.ButtonClickHandler
import app.ui.listeners.ClickActionCallback
import app.ui.listeners.PlanClickListener
import app.ui.listeners.DialogClickListener
import app.ui.listeners.FooterLinkClickListener
import app.ui.listeners.HelpTopQuestionListener
import app.ui.listeners.InsetsAndVisibilityListener
import app.ui.listeners.MiscClickActions
import app.ui.listeners.MultiClickHandler
import app.ui.listeners.NavigationActionHandler
import app.ui.listeners.ScreenActionCallback
import app.ui.listeners.ScreenActionListener
import app.ui.listeners.UiActionHandler
import app.ui.listeners.ViewActionCallback
import app.ui.listeners.ViewActionHandler3
import app.ui.listeners.ViewClickHandler4
import app.ui.listeners.ViewClickListener
import app.ui.listeners.ViewClickHandler2
import app.user.UserInfoAgent
import app.user.UserSettingsAgent
import app.util.dpToPx
import app.verify.country.CountryOtpAdapter
import com.synerix.talk.now.android.view.stack.StackLayoutManager
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Locale
import verify2.VerifyAgent2
import app.context.AppContextProvider
import view.setOnClick

/**
 * Implements ItemChangedListener so the StackLayoutManager built in setupCardStack can report the
 * card now on top.
 */
class HomeFragment : ContactsPermissionFragment(), StackLayoutManager.ItemChangedListener {

    /**
     * Inflated only on the first onCreateView and reused afterwards, so views and their click
     * handlers outlive a destroyed view; reading it before the first onCreateView throws.
     */
    lateinit var binding: ActivityScrollBinding
    /**
     * Adapters get a toList copy of this list, but the NumberWrapper objects are shared, so the
     * selected flags set by onItemChanged are visible here and read by saveSelectedOtp.
     */
    var cards: List<NumberWrapper> = emptyList()
    var otpCards: List<NumberWrapper> = emptyList()
    /**
     * Set once the click handlers are attached and reset only when a new binding is inflated,
     * which keeps handlers from being added twice on the same views.
     */
    var initialized = false

    companion object {
    /**
     * Returns true for the "Call Text" card type whatever the verification state. For any other
     * type it returns true only when VerifyAgent2 has no active number, so an "Otp Code" type with
     * a live verification number gives false.
     */
    fun isCallMode(): Boolean {
        val modeType = UserInfoAgent.selectedCardType.value
        return if (modeType != "Call Text") {
            !VerifyAgent2.hasActiveNumber()
        } else {
            true
        }
    }
    }

    /**
     * Acts only when there is no room or the user is subscribed, and otherwise leaves an attached
     * ad in place. Clearing the tag makes the next showAd reattach instead of treating the slot as
     * current.
     */
    fun hideAdContainer() {
        if (!hasAdSpace() || UserInfoAgent.hasSubscription()) {
            if (binding.flAdView.childCount != 0) {
                binding.flAdView.removeAllViews()
            }
            binding.flAdView.tag = null
            binding.flAdView.isVisible = false
        }
    }

    // true when the scroll view leaves at least 72dp beyond its content
    fun hasAdSpace(): Boolean {
        val scrollH = binding.scrollView.height
        val contentH = binding.contentLayout.height
        // For example, a 1800px scroll view, 1500px of content and a 200px threshold give a 300px
        // gap, which passes; a zero height means layout has not run yet, so the result is false.
        val adSpaceHeight = dpToPx(72f)
        return scrollH != 0 && contentH != 0 && scrollH - contentH >= adSpaceHeight
    }

    /**
     * Clears the listener on the old manager before replacing it so it cannot call onItemChanged
     * again. Each call installs a fresh manager, so the stack starts again from its first position
     * after every refresh.
     */
    fun setupCardStack() {
        val currentLayoutManager = binding.cardStackView.layoutManager
        var layoutManager = currentLayoutManager as? StackLayoutManager
        if (layoutManager != null) {
            layoutManager.setItemChangedListener(null)
        }

        layoutManager = StackLayoutManager(StackLayoutManager.ScrollOrientation.BOTTOM_TO_TOP)

        layoutManager.setItemOffset(dpToPx(6f))
        layoutManager.setPagerMode(true)
        layoutManager.setPagerFlingVelocity(2000)
        layoutManager.setItemChangedListener(this)
        binding.cardStackView.layoutManager = layoutManager
    }

    /**
     * Redraws only when exactly one source has numbers: active account numbers with no
     * verification number show the regular cards, and the reverse case shows the OTP cards. It
     * returns false when both or neither have numbers and leaves the current display unchanged.
     */
    fun syncCardsVisibility(): Boolean {
        if (UserInfoAgent.getActiveNumberCount() > 0 && !VerifyAgent2.hasActiveNumber()) {
            refreshCards()
            return true
        }
        if (UserInfoAgent.getActiveNumberCount() <= 0 && VerifyAgent2.hasActiveNumber()) {
            refreshOtpCards()
            return true
        }
        return false
    }

    /**
     * An empty list shows the create-number tile and hides the stack and the show-all link.
     * Otherwise the title gets the count in parentheses, for example three cards add "(3)". The ad
     * check runs last because the content height has just changed.
     */
    @SuppressLint("SetTextI18n")
    fun refreshCards() {
        if (cards.isEmpty()) {
            binding.tvTitle.text = getString(R.string.cards)

            binding.cardStackView.isVisible = false
            binding.flCreateNumber.isVisible = true
            binding.tvShowAll.isVisible = false
        } else {
            binding.tvShowAll.isVisible = true
            val titleText = "${getString(R.string.cards)} (${cards.size})"
            binding.tvTitle.text = titleText

            binding.cardStackView.isVisible = true
            binding.flCreateNumber.isVisible = false

            setupCardStack()
            val cardAdapter = CardAdapter(cards.toList())
            binding.cardStackView.adapter = cardAdapter
        }
        hideAdContainer()
    }

    @SuppressLint("SetTextI18n")
    fun refreshOtpCards() {
        if (otpCards.isEmpty()) {
            binding.tvTitle.text = getString(R.string.cards)

            binding.cardStackView.isVisible = false
            binding.flCreateNumber.isVisible = true
            binding.tvShowAll.isVisible = false
        } else {
            // Before showing OTP cards, clears verification notifications for numbers that are now
            // on screen. This covers only numbers with a non-blank activateId that appear in
            // verificationNtfKeys, and the notification id used is activateId.hashCode().
            for (c in otpCards) {
                val activateId = c.number?.activateId ?: continue
                if (activateId.isBlank()) {
                    continue
                }
                if (!NotificationHelper.verificationNtfKeys.contains(activateId)) {
                    continue
                }
                // The key is removed only when cancel returns without throwing; any failure is
                // absorbed here and the loop goes on to the next card.
                runCatching {
                    AppContextProvider.appContext()
                        .getSystemService(NotificationManager::class.java)
                        .cancel(activateId.hashCode())
                    NotificationHelper.verificationNtfKeys.remove(activateId)
                }
            }

            binding.tvShowAll.isVisible = true
            val titleText = "${getString(R.string.cards)} (${otpCards.size})"
            binding.tvTitle.text = titleText

            binding.cardStackView.isVisible = true
            binding.flCreateNumber.isVisible = false

            setupCardStack()
            // Unlike CardAdapter, this adapter also receives the fragment's viewModel.
            val cardAdapter = CountryOtpAdapter(otpCards.toList(), viewModel)
            binding.cardStackView.adapter = cardAdapter
        }
        hideAdContainer()
    }

    /**
     * Empties and hides the slot when there is no ad, the user is subscribed or there is no spare
     * height. Otherwise the Int in the pair is stored in the view tag, so a repeated call with tag
     * 42, value 42 and a child already present does nothing, while a new value or an empty slot
     * shows the ad again.
     */
    fun showAd(adUnitWrapper: Pair<AdUnit, Int>?) {
        if (adUnitWrapper == null || UserInfoAgent.hasSubscription() || !hasAdSpace()) {
            if (binding.flAdView.childCount != 0) {
                binding.flAdView.removeAllViews()
            }
            binding.flAdView.tag = null
            binding.flAdView.isVisible = false
        } else {
            val adUnit = adUnitWrapper.first
            val viewHashCode = adUnitWrapper.second
            val lastHashCode = binding.flAdView.tag as? Int
            // the same ad is already attached
            if (lastHashCode == null || lastHashCode != viewHashCode || binding.flAdView.childCount == 0) {
                val lp = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lp.gravity = Gravity.CENTER_HORIZONTAL
                adUnit.show(binding.flAdView, lp)
                binding.flAdView.tag = viewHashCode
                binding.flAdView.isVisible = true
            }
        }
    }

    /**
     * Returning the kept root on later calls means the view comes back with its earlier state;
     * initialized is reset only alongside a fresh inflation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (!this::binding.isInitialized) {
            binding = ActivityScrollBinding.inflate(inflater, container, false)
            initialized = false
        }
        return binding.root
    }

    // marks only the card at the new stack position as selected
    override fun onItemChanged(position: Int) {
        // In call mode it flags the regular cards. Otherwise it flags OTP cards only when the type
        // is "Otp Code", and for any other type it flags nothing. The index test leaves exactly
        // one card selected when the position is in range and none when it is not.
        if (isCallMode()) {
            cards.forEachIndexed { index, card ->
                card.selected = index == position
            }
        } else {
            if (UserInfoAgent.selectedCardType.value == "Otp Code") {
                otpCards.forEachIndexed { index, card ->
                    card.selected = index == position
                }
            }
        }
    }

    /**
     * Handles the two lists independently. The first selected regular card goes to
     * UserInfoAgent.selectNumber. For OTP it compares the card's number string with the stored
     * "selected_otp_number" and, only when they differ, saves it and passes a mutable copy of the
     * current OTP list to updateNumberList.
     */
    fun saveSelectedOtp() {
        val selectedCard = cards.firstOrNull { it.selected }?.number
        if (selectedCard != null) {
            UserInfoAgent.selectNumber(selectedCard)
        }

        val selectedOtp = otpCards.firstOrNull { it.selected }?.number
        if (selectedOtp != null) {
            val oldValue = AppPrefs.getString("selected_otp_number", null)
            val newValue = selectedOtp.number
            if (oldValue != newValue) {
                AppPrefs.putString("selected_otp_number", newValue)

                val numberWrappers = VerifyAgent2.otpNumbersState.value
                if (numberWrappers != null) {
                    VerifyAgent2.updateNumberList(numberWrappers.toMutableList())
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Saving on pause keeps the card the user paged to before they leave the screen.
        saveSelectedOtp()
    }

    override fun onResume() {
        super.onResume()
        binding.ivUser.setImageResource(if (LinkedAuthManager.isLinked()) {
            R.drawable.ic_auth_on
        } else {
            R.drawable.ic_auth_off
        })
        binding.ivUser.isVisible = LinkedAuthManager.isUsRegion()
        // The credit animation appears only when the reward agent allows it and a "credit" reward
        // ad is already loaded.
        binding.lavAdCredit.isVisible = RewardAgent.canShowRewardAd() && RewardAds.isRewardReady("credit")

        // "credit" is always preloaded; "number" is added only when have_ad_num is set and
        // extend_ad_num_expired_time is not.
        val preloadAdScene = mutableSetOf("credit").apply {
            if (AppPrefs.getBoolean("have_ad_num", false) &&
                !AppPrefs.getBoolean("extend_ad_num_expired_time", false)
            ) {
                add("number")
            }
        }
        RewardAds.preloadRewardAds(preloadAdScene)
        // Rechecks the ad slot because a subscription bought elsewhere must remove an attached ad.
        hideAdContainer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once per binding. The LiveData subscriptions below are outside this guard and tied
        // to viewLifecycleOwner, so they end with each view and are made again on the next
        // onViewCreated.
        if (!initialized) {
            binding.ivUser.setOnClick(InsetsAndVisibilityListener(this, 2))
            binding.ivMenu.setOnClick(FooterLinkClickListener(this, 3))
            binding.flExpense.setOnClick(ScreenActionListener(this, 4))
            binding.flGetMore.setOnClick(ViewClickListener(this, 4))
            binding.tvShowAll.setOnClick(MiscClickActions(this, 2))
            binding.flCreateNumber.setOnClick(PlanClickListener(this, 2))

            binding.cardStackView.setHasFixedSize(true)

            binding.ivPendingCredit.setOnClick(ActivityClickHandler(this, 3))
            binding.text6.setOnClick(ViewClickHandler4(this, 3))
            binding.tvPendingDesc.setOnClick(ActivityClickHandler(this, 3))
            binding.tvVoicemail.setOnClick(MultiClickHandler(this, 4))
            binding.tvVerification.setOnClick(MultiActionClickHandler(this, 1))
            binding.tvDoNotDisturb.setOnClick(ButtonClickHandler(this, 3))
            binding.tvCallerName.setOnClick(ViewClickHandler2(this, 3))
            binding.tvSpamDetect.setOnClick(UiActionHandler(this, 3))
            binding.tvAdjust.setOnClick(NavigationActionHandler(this, 4))
            binding.lavAdCredit.setOnClick(ViewActionHandler3(this, 4))

            val disturb = UserSettingsAgent.isNoDisturbEnabled()
            // Do-not-disturb visibility is read only at this one-time setup.
            binding.clDoNotDisturb.isVisible = disturb
            initialized = true
        }

        viewModel.homeState.observe(viewLifecycleOwner, ActivityUpdateHandler(this, 2)::invoke)
        UserSupportAgent.unreadCount.observe(viewLifecycleOwner, DialogClickListener(this, 3))
        UserInfoAgent.credit.observe(viewLifecycleOwner, ClickActionHandler(this, 2))
        UserInfoAgent.pendingCredit.observe(viewLifecycleOwner, ScreenActionCallback(this, 4)::invoke)
        UserInfoAgent.selectedCardType.observe(viewLifecycleOwner, ClickActionCallback(this, 3)::invoke)
        UserInfoAgent.activeNumbers.observe(viewLifecycleOwner, ViewActionCallback(this, 3)::invoke)
        VerifyAgent2.otpNumbersState.observe(viewLifecycleOwner, HelpTopQuestionListener(this, 2)::invoke)
        UserSettingsAgent.userSettingsLiveData.observe(viewLifecycleOwner, UserSettingsListener(this, 3))

        // hasAdSpace is false while heights are zero, so ad state is observed right away only when
        // the scroll view already has a height.
        if (binding.scrollView.height > 0) {
            viewModel.adState.observe(viewLifecycleOwner, ContactUiListener(this, 1))
        } else {
            // scroll view is not measured yet
            binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(CallLayoutReadyListener(this))
        }
    }

    fun showNumberBottomSheet() {
        // The tag keeps repeated taps from stacking a second sheet.
        if (parentFragmentManager.findFragmentByTag("numbers") == null) {
            NumberBottomSheet().show(parentFragmentManager, "numbers")
        }
    }

    /**
     * Inner so that binding can use the fragment's requireActivity, getString and click handlers.
     */
    inner class CardAdapter(
        val items: List<NumberWrapper>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        inner class CardViewHolder(
            val binding: DetailsBaseBinding
        ) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DetailsBaseBinding.inflate(inflater, parent, false)
            return CardViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as CardViewHolder

            val item = items[position]
            holder.binding.run {
                // Backgrounds are set before the null check, so a card with no number still gets
                // its styling.
                root.setBackgroundResource(item.cardBgRes)
                errorText.setBackgroundResource(item.tagBgRes)
                noteText.setBackgroundResource(item.tagBgRes)

                val number = item.number
                if (number == null) return@run

                hintText.text = FormatUtils.formatPhoneNumber(number.number)
                val ga = Glide.with(requireActivity())
                val hbb = CCPCountry()
                // A blank country falls back to "US", and the US flag also covers loading, error
                // and null-source cases.
                hbb.nameCode = if (number.country.isBlank()) "US" else number.country
                ga.load(hbb.flagID)
                    .placeholder(R.drawable.ic_flag_us).error(R.drawable.ic_flag_us).fallback(R.drawable.ic_flag_us)
                    .into(iconImage)

                errorText.text = number.tag1
                noteText.text = number.tag2
                // A tag chip is shown only when its text is not blank.
                errorText.isVisible = !number.tag1.isBlank()
                noteText.isVisible = !number.tag2.isBlank()

                titleText.text = number.accumulatedCalls.toString()
                subtitleText.text = number.accumulatedMessages.toString()
                infoText.text = number.accumulatedVoicemails.toString()

                // Recycled holders keep earlier state, so the tip and the mask are reset on every
                // bind before the rules below set them.
                tvExpiringTips.isVisible = false

                valueText.text = buildString {
                    append("EXP. ")
                    append(
                        SimpleDateFormat("MM/dd/yyyy", Locale.ROOT)
                            .format(number.expiredTimestamp)
                    )
                }

                vMask.isVisible = false
                // Ad-product numbers get a renewal link unless extend_ad_num_expired_time is set,
                // and the expiry rules below do not apply to them.
                if (number.isAdProduct()) {
                    if (!AppPrefs.getBoolean("extend_ad_num_expired_time", false)) {
                        tvExpiringTips.isVisible = true
                        tvExpiringTips.paint.isUnderlineText = true
                        tvExpiringTips.text = getString(R.string.renewal)
                        tvExpiringTips.setOnClick(NavigationClickHandler(this@HomeFragment, 1))
                    }
                } else {
                    when {
                        number.isExpired() -> {
                            // An expired number shows a restore link when restore is set;
                            // otherwise the mask covers the card.
                            if (number.restore) {
                                tvExpiringTips.isVisible = true
                                tvExpiringTips.paint.isUnderlineText = true
                                tvExpiringTips.text = getString(R.string.restore)
                                tvExpiringTips.setOnClick(ActionListener(0, number, this@HomeFragment)::invoke)
                            } else {
                                vMask.isVisible = true
                            }
                        }
                        // The window is 259,200,000 ms (three days) ahead of now, which still fits
                        // in an Int. Only numbers that PurchaseAgent treats as expiring show the
                        // countdown.
                        number.expiredTimestamp > System.currentTimeMillis() && number.expiredTimestamp < System.currentTimeMillis() + (3 * 24 * 60 * 60 * 1000) -> {
                            if (PurchaseAgent.isExpiringCard(number)) {
                                tvExpiringTips.isVisible = true
                                tvExpiringTips.paint.isUnderlineText = true
                                val pendingDays =
                                    ((number.expiredTimestamp - System.currentTimeMillis()) / (24 * 60 * 60 * 1000)).toInt()
                                tvExpiringTips.text =
                                    getString(R.string.review_days_left, (pendingDays + 1).toString())
                                tvExpiringTips.setOnClick(BindItemClickAction(this@HomeFragment, number))
                            }
                        }
                    }
                }

                // Set only when the number is present, because the null case leaves this block
                // earlier.
                root.setOnLongClickListener(CopyNumberLongClickListener(this@HomeFragment, number))
            }
        }

        override fun getItemCount(): Int {
            // One page in the stack for each wrapper, including wrappers with no number.
            return items.size
        }
    }
}
