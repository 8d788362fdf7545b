/*
 * Builds the sign-in screen: a description with underlined terms and privacy links, a three-page
 * onboarding pager with a matching row of three dot indicators, and click handlers for the sign-in
 * controls. onCreate does all the setup in order. It then observes loginState through a handler,
 * runs triggerAdLogic, and logs a show event tagged with whether this is the first launch. The
 * pager adapter is an inner class so it can read the activity's strings. Pages 1 and 2 get a click
 * listener, and page 0 has its listener cleared.
 */
package com.synerix.talk.now.android.ui.login

import androidx.databinding.DataBindingUtil
import analytics.Analytics
import app.context.AppContextProvider
import app.login.LoginState
import app.ui.listeners.ActionClickHandler
import app.ui.listeners.ViewClickHandler3
import app.ui.listeners.ActivityEventHandler
import app.ui.listeners.BaseActivity
import app.ui.listeners.ModalDialogFragment
import clicks.OnboardingClickListener
import com.synerix.talk.now.android.R
import app.databinding.ItemTextsBinding
import app.databinding.PagerLayoutBinding2
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import signin.PageChangeCallback
import signin.PrivacySpan
import signin.SignInClickListener
import signin.TermsSpan
import view.setOnClick
import app.ui.listeners.triggerAdLogic
import app.util.dpToPx
import app.ui2.loadImage

class LoginActivity : BaseActivity() {

    companion object {
        const val INITIAL_PAGE = 0
    }

    lateinit var binding: PagerLayoutBinding2
    var viewModel: ModalDialogFragment? = null

    var startTime = 0L

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        setupEdgeToEdge(ActivityEventHandler(this, 5), binding)

        val terms = getString(R.string.terms)
        val policy = getString(R.string.policy)
        // The terms text, with a newline before it, and the policy text are passed as format
        // arguments, so both appear verbatim in the result and can be found by searching for them.
        val fullText = getString(
            R.string.sign_in_desc, "\n" + terms, policy
        )
        val termsStart = fullText.indexOf(terms)
        // Span ranges are end-exclusive, so a 5-character terms text found at index 30 covers
        // indexes 30 to 34, with termsEnd at 35.
        val termsEnd = termsStart + terms.length

        val privacyStart = fullText.indexOf(policy)
        val privacyEnd = privacyStart + policy.length

        val spannableString = SpannableString(fullText)
        spannableString.setSpan(UnderlineSpan(), termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Each link range gets two spans, an underline for looks and a custom span carrying the
        // activity.
        spannableString.setSpan(TermsSpan(this), termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(UnderlineSpan(), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(PrivacySpan(this), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.titleText.text = spannableString
        // Without this movement method, taps on clickable spans in a TextView are not delivered
        // and the links would only look underlined.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()

        binding.contentFrame.setOnClick(
            ActionClickHandler(this, 5)
        )
        binding.separator.setOnClickListener(SignInClickListener(this))

        binding.pager.let { pager2 ->
            pager2.offscreenPageLimit = 1
            pager2.registerOnPageChangeCallback(PageChangeCallback(this))
            pager2.adapter = OnboardingAdapter()
        }

        // One params object is shared by all three dots: 8dp squares with 4dp on each side, so
        // neighbouring dots sit 8dp apart.
        val layoutParams = LinearLayout.LayoutParams(dpToPx(8f), dpToPx(8f))
        layoutParams.marginStart = dpToPx(4f)
        layoutParams.marginEnd = dpToPx(4f)
        // Three dots, one for each page the adapter reports in getItemCount.
        for (i in 0 until 3) {
            val view = View(this)
            view.setBackgroundResource(R.drawable.onboard_dot_level)
            binding.tabStrip.addView(view, layoutParams)
        }

        // Marks the first page's dot as selected at start, so its background can show the selected
        // state before any page change arrives.
        binding.tabStrip.getChildAt(INITIAL_PAGE).isSelected = true

        // Each LoginState posted to loginState is passed to the handler's invoke, only while this
        // activity's lifecycle is active.
        loginState.observe(
            this, ViewClickHandler3(this, 5)::invoke
        )

        triggerAdLogic()

        Bundle().apply {
            putString("is_first", if (AppContextProvider.isFirstLaunch) "yes" else "no")
        }.let { bundle ->
            Analytics.logEvent(bundle, "sn_1_signin_show")
        }
    }


    var scrollOffset = 0
    var currentPage = 0
    inner class OnboardingAdapter: RecyclerView.Adapter<OnboardingViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingViewHolder {
            // The item view is not attached here, because the RecyclerView behind the pager
            // attaches item views itself.
            val itemTextsBinding: ItemTextsBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.layout_login_item, parent, false, null
            )
            return OnboardingViewHolder(itemTextsBinding)
        }

        override fun onBindViewHolder(holder: OnboardingViewHolder, position: Int) {
            holder.binding.apply {
                val context = this@LoginActivity
                // All three pages share one layout, and the position chooses the poster image and
                // the two strings.
                when(position) {
                    0 -> {
                        ivPoster.loadImage(R.drawable.ic_onboard_0)
                        subtitleText.text = context.getString(R.string.onboard_subtitle_0)
                        titleText.text = context.getString(R.string.onboard_title_0)
                        // Holders are recycled, so a holder reused for page 0 may still carry the
                        // listener set for page 1 or 2; clearing it keeps page 0 unclickable.
                        root.setOnClickListener(null)
                    }
                    1 -> {
                        ivPoster.loadImage(R.drawable.ic_onboard_1)
                        subtitleText.text = context.getString(R.string.onboard_subtitle_1)
                        titleText.text = context.getString(R.string.onboard_title_1)
                    }
                    2 -> {
                        ivPoster.loadImage(R.drawable.ic_onboard_2)
                        subtitleText.text = context.getString(R.string.onboard_subtitle_2)
                        titleText.text = context.getString(R.string.onboard_title_2)
                    }
                }

                // Pages 1 and 2 get a listener built from this adapter and the value 1.
                if (position != 0) root.setOnClickListener(OnboardingClickListener(this@OnboardingAdapter, 1))
            }
        }


        override fun getItemCount() = 3
    }

    inner class OnboardingViewHolder(
        val binding: ItemTextsBinding
    ) : RecyclerView.ViewHolder(binding.root)


    var lastShownTime: Long = 0
    /**
     * Property initializers run at construction, so this exists before onCreate observes it even
     * though it is declared below.
     */
    val loginState = MutableLiveData<LoginState>()
}
