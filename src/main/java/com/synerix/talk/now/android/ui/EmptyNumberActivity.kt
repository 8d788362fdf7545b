/*
 * Shows the screen that comes before adding a number: a ViewPager2 of offer cards with page dots,
 * a banner ad slot and header actions, plus LiveData observers wired in onCreate. setupViewPager
 * configures the pager once per instance, guarded by finalIapShown: a seemingly endless two-card
 * carousel when an introductory offer exists, otherwise a single card. The page callback keeps the
 * dots in step and owns autoScrollJob, starting auto-advance when scrolling settles and cancelling
 * it while the user drags. Ad results arrive through onResult, which keeps the ad with the lowest
 * result code.
 */
package com.synerix.talk.now.android.ui

import app.ads2.AdCallbackAdapter
import app.ads2.IapClickHandler
import app.ads2.UiActionHandler
import app.ads2.UiActionLambda
import adunit.AdUnit
import app.ads.AdResultListener
import app.ads.BannerLoader
import app.ads.RewardAds
import ads.TransitionCompat
import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.listeners.ActivityUpdateHandler
import app.ui.listeners.BaseActivity
import app.ui.listeners.ButtonClickHandler
import app.ui.listeners.CardCarouselRunner
import app.ui.listeners.ClickActionHandler
import app.ui.listeners.UiActionHandler as PageClickHandler
import app.ui.listeners.TopInsetsMarginApplier
import app.ui.listeners.ViewClickHandler2
import app.util.SetFactory
import com.synerix.talk.now.android.R
import app.databinding.LayoutBaseBinding
import app.databinding.PagerScreenBinding
import app.databinding.ViewBaseBinding
import app.iap.PurchaseAgent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.prefs.AppPrefs
import app.user.UserInfoAgent
import verify2.VerifyAgent2
import app.context.AppContextProvider
import view.setOnClick
import app.util.dpToPx
import androidx.lifecycle.lifecycleScope

/**
 * 添加号码前置页面
 */
class EmptyNumberActivity : BaseActivity(), AdResultListener {

    /**
     * Registered in a property initializer so the launcher exists before the activity starts, as
     * the result API requires; results go to an AdCallbackAdapter bound to this activity.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), AdCallbackAdapter(this)::onActivityResult
    )
    /**
     * Once true, setupViewPager returns early, so the dots are not added a second time.
     */
    var finalIapShown = false
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Maps a position to a dot: 10001 gives (10001 + 1) % 2 = 0, the first dot, matching
            // the dot preselected in setupViewPager; 10002 gives 1.
            val count = 2
            val pos = (position + 1) % count
            for (i in 0 until binding.vpIndicator.childCount) {
                binding.vpIndicator.getChildAt(i).isSelected = i == pos
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                if (autoScrollJob == null) {
                    autoScrollJob = lifecycleScope
                        .launch { CardCarouselRunner(this@EmptyNumberActivity).autoAdvance() }
                }
            } else if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                // Dragging stops auto-advance and clears the job, so the next idle state can start
                // a fresh one.
                autoScrollJob?.cancel()
                autoScrollJob = null

            }
        }
    }

    lateinit var binding: PagerScreenBinding
    override fun onResult(adUnit: AdUnit, resultCode: Int) {
        // A subscriber gets no ads. The slot's tag ranks ads: a lower result code replaces the
        // shown ad, and an equal or higher one is ignored. With tag 1, a result of 2 returns
        // early, while a result of 0 is shown and becomes the new tag.
        if (UserInfoAgent.hasSubscription()) {
            return
        }
        val adTag = binding.flAdView.tag
        if (adTag is Int && adTag <= resultCode) {
            // 已显示广告的标记不大于本次时，不替换已显示的广告
            return
        }
        adUnit.show(binding.flAdView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        })
        binding.flAdView.tag = resultCode
        binding.flAdView.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before anything below runs, because setupViewPager, the observers
        // and onResult all reach views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_empty_number)
        setupEdgeToEdge(TopInsetsMarginApplier(this, 0), binding)
        binding.titleView.setOnClick(IapClickHandler(this, 1))
        binding.subtitleView.setOnClick(ActivityUpdateHandler(this, 1))
        setupViewPager()
        TransitionCompat.state.observe(this, ButtonClickHandler(this, 1)::invoke)
        RewardAds.preloadRewardAds(SetFactory.of("number"))
        VerifyAgent2.otpNumbersState.observe(this, UiActionHandler(this, 1))
        UserInfoAgent.activeNumbers.observe(this, ClickActionHandler(this, 0)::invoke)
        UserInfoAgent.credit.observe(this, UiActionLambda(this, 2))
        Analytics.logEvent(null, "sn_4_home_butpage_show")
        // This activity is passed as the listener, so banner results come back through onResult.
        val bannerLoader = BannerLoader(this,this)
        bannerLoader.loadBanners()
    }

    var autoScrollJob: Job? = null
    override fun onDestroy() {
        super.onDestroy()
        // Cleared as well as cancelled, so the field stays null whenever no auto-advance is
        // running.
        autoScrollJob?.cancel()
        autoScrollJob = null
    }

    /**
     * Back from the final offer screen: the pager is set up again, now with the carousel that
     * screen's flag asks for.
     */
    fun deinitView() {
        setupViewPager()
    }

    override fun isAccountScreen(): Boolean {
        return true
    }

    fun setupViewPager() {
        // When the flag has not been stored, the default is false only if an introductory offer
        // exists and the country code is not "BD"; in every other case it is true.
        val shouldShow = AppPrefs.getBoolean2(
            "show_final_iap", !(PurchaseAgent.hasIntroductoryOffer() && AppPrefs.getCountryCode() != "BD")
        )
        if (!shouldShow || finalIapShown) {
            return
        }
        finalIapShown = true
        // Removed before registering again, so the dot callback is never attached twice.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        if (PurchaseAgent.hasIntroductoryOffer()) {
            val size = dpToPx(8f)
            val createLp = LinearLayout.LayoutParams(size, size).apply {
                marginStart = dpToPx(3f)
                marginEnd = dpToPx(3f)
            }
            for (i in 0 until 2) {
                binding.vpIndicator.addView(View(this).apply {
                    setBackgroundResource(R.drawable.watch_ad_tab_bar_indicator)
                }, createLp)
            }
            binding.vpIndicator.getChildAt(0).isSelected = true
            binding.pager.offscreenPageLimit = 1
            binding.pager.registerOnPageChangeCallback(pageChangeCallback)
            // Int.MAX_VALUE items make the two alternating cards look endless; getItemViewType
            // picks the card from the position's parity.
            binding.pager.adapter = PageAdapter(Int.MAX_VALUE, 0)

            binding.vpIndicator.visibility = View.VISIBLE

            // 从较大的位置开始，使向前也能滑动
            binding.pager.setCurrentItem(10001, false)
            // 10001 is odd, so the first page shown has view type 1 and uses the
            // card_introductory_iap layout.
            if (autoScrollJob == null) {
                autoScrollJob = lifecycleScope
                    .launch { CardCarouselRunner(this@EmptyNumberActivity).autoAdvance() }
            }
        } else {
            binding.vpIndicator.visibility = View.GONE;
            if (PurchaseAgent.hasIntroductoryOffer()) {
                binding.pager.adapter = PageAdapter(1,1)
            } else {
                binding.pager.adapter = PageAdapter(1,0)
            }
        }
    }

    inner class PageAdapter(val count: Int,
                            val singleViewType: Int,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemViewType(position: Int): Int {
            // A count of 1 gives a single page of type singleViewType; any other count gives type
            // 0 on even positions and type 1 on odd ones.
            return if (count == 1) {
                singleViewType
            } else {
                if (position % 2 == 0) {
                    0
                } else {
                    1
                }
            }
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Type 0 inflates card_watch_ad into an OnboardingPageHolder; any other type inflates
            // card_introductory_iap into an AdPageHolder.
            return if (viewType == 0) {
                OnboardingPageHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), R.layout.card_watch_ad, parent, false, null
                    )
                )
            } else {
                AdPageHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), R.layout.card_introductory_iap, parent, false, null
                    )
                )
            }
        }

        override fun getItemCount() = count

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The handler follows the holder class, so a recycled holder gets the action of its
            // card type at any position.
            if (holder is AdPageHolder) {
                holder.binding.root.setOnClick(ViewClickHandler2(this@EmptyNumberActivity, 1))
            } else if (holder is OnboardingPageHolder) {
                holder.binding.root.setOnClick(PageClickHandler(
                        this@EmptyNumberActivity,
                        1,
                    ))
            }
        }
    }

    inner class AdPageHolder(val binding: LayoutBaseBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class OnboardingPageHolder(val binding: ViewBaseBinding) :
        RecyclerView.ViewHolder(binding.root)

}
