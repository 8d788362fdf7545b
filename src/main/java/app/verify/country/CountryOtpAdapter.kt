/*
 * Binds purchased numbers to cards that show the flag, the formatted number, the expiry and either
 * the received code or a waiting state. A card can run two coroutines: a countdown to expiry and a
 * timer that re-enables resend. Both run in a MainScope that the adapter holds from attach to
 * detach. Each bind cancels the holder's earlier jobs before it starts new ones, because holders
 * are reused for other positions. Click listeners are rebuilt on every bind, so they act on the
 * number now shown.
 */
package app.verify.country

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GridBaseBinding
import app.format.FormatUtils
import app.history.NumberWrapper
import app.home.controller.HomeViewModel
import app.measurement2.ColorUtils
import app.ui.listeners.UiActionHandler
import com.synerix.talk.now.android.R
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import verify2.VerifyAgent2
import view.setOnClick

class CountryOtpAdapter(
    private val countries: List<NumberWrapper>,
    val viewModel: HomeViewModel,
) : RecyclerView.Adapter<CountryOtpAdapter.OtpViewHolder>() {

    /**
     * This is null until the adapter is attached and again after it is detached. While it is null,
     * the launches are skipped, so no countdown or resend timer runs and the job fields stay null.
     */
    var scope: CoroutineScope? = null

    override fun getItemCount() = countries.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        scope = MainScope()
    }

    override fun onBindViewHolder(holder: OtpViewHolder, position: Int) {
        val item = countries[position]
        // Cancelling first matters because a recycled holder may still be ticking for an earlier
        // item, and its coroutine would keep writing into this card's views. It runs before the
        // early return, so a wrapper with no number leaves no job running.
        holder.countdownJob?.cancel()
        holder.countdownJob = null
        holder.resendJob?.cancel()
        holder.resendJob = null
        val number = item.number ?: return
        val binding = holder.binding
        val context = binding.root.context

        binding.root.setBackgroundResource(item.cardBgRes)
        val country = number.country
        // The flag path is built from the country value. A missing asset, a failed load and a null
        // model all show the unknown-country drawable.
        Glide.with(context)
            .load("file:///android_asset/sms_country/country_${country}.png")
            .placeholder(R.drawable.country_unknown)
            .error(R.drawable.country_unknown)
            .fallback(R.drawable.country_unknown)
            .into(binding.image1)
        val numberText = FormatUtils.formatPhoneNumber(number.number)
        binding.text2.text = numberText
        binding.text1.text = context.getString(
            R.string.expires_on_date, FormatUtils.formatShortDate(number.expiredTimestamp)
        )

        val otp = number.otpCode

        val otpText = binding.text3
        val expectingView = binding.text6
        val resendView = binding.text4
        val copyPinView = binding.image2
        val tapStatusIcon = binding.image3
        // A non-empty code shows the code, makes the code view enabled, names the service in the
        // hint and offers resend. Otherwise the card waits and resend is hidden.
        if (!otp.isNullOrEmpty()) {
            otpText.text = number.otpCode
            tapStatusIcon.setImageResource(R.drawable.ic_status_ok)
            // The service name is bolded where it appears inside the hint text.
            val phoneNumber = VerifyAgent2.getServiceName(number.service)
            val hintText = SpannableString(
                context.getString(R.string.find_your_otp_code, phoneNumber)
            )
            ColorUtils.applySpanToSubstring(
                hintText, StyleSpan(Typeface.BOLD), phoneNumber
            )
            binding.text5.text = hintText
            expectingView.text = FormatUtils.formatShortDate(number.activeTimestamp)
            otpText.isEnabled = true
            resendView.visibility = View.VISIBLE
            // Resend stays disabled for 5 seconds after the last request.
            if (number.resendTime > 0 && (System.currentTimeMillis() - number.resendTime) < 5000) {
                resendView.isEnabled = false
                resendView.alpha = 0.5f
                holder.resendJob = scope?.launch {
                    delay(5000 - (System.currentTimeMillis() - number.resendTime))
                    binding.text4.isEnabled = true
                    binding.text4.alpha = 1f
                }
            } else {
                resendView.isEnabled = true
                resendView.alpha = 1f
            }
        } else {
            tapStatusIcon.setImageResource(R.drawable.ic_status_wait)
            // An expired number shows the expired text, and no countdown job is started.
            if (number.isExpired()) {
                otpText.text = context.getString(R.string.status_expired)
            } else {
                // Counts down from this initial value in 1-second steps without rereading the
                // clock. For example, 3500 ms shows 3500, 2500, 1500 and 500, then shows expired
                // and stops because the value is no longer above 0.
                var countdown = number.expiredTimestamp - System.currentTimeMillis()
                otpText.text = FormatUtils.formatDuration(countdown)
                // MainScope runs on the main dispatcher, so the text updates happen on the UI
                // thread. Cancelling from a later bind or from scope cancellation ends the loop at
                // the delay or through isActive.
                holder.countdownJob = scope?.launch {
                    while (isActive && countdown > 0) {
                        delay(1000)
                        countdown -= 1000
                        otpText.text = if (countdown > 0) {
                            FormatUtils.formatDuration(countdown)
                        } else {
                            context.getString(R.string.status_expired)
                        }
                    }
                }
            }
            // This is the same bolded-service hint as the success branch, but it uses the string
            // for a code that has not arrived yet.
            val phoneNumber = VerifyAgent2.getServiceName(number.service)
            val hintText = SpannableString(
                context.getString(R.string.find_your_otp_code_after, phoneNumber)
            )
            ColorUtils.applySpanToSubstring(
                hintText, StyleSpan(Typeface.BOLD), phoneNumber
            )
            binding.text5.text = hintText
            expectingView.text = context.getString(R.string.preparing_dots)
            otpText.isEnabled = false
            resendView.visibility = View.GONE
        }
        // Listeners are replaced on every bind, so each one holds this bind's number, context and
        // holder.
        copyPinView.setOnClick(PhoneCopyListener(number, context))
        otpText.setOnClick(OtpCopyListener(number, context))
        binding.image4.setOnClick(UiActionHandler(context, 5))
        resendView.setOnClick(CardActionListener(this, number, holder, binding))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OtpViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val binding = GridBaseBinding.inflate(inflater, parent, false)
        return OtpViewHolder(binding)
    }

    /**
     * Cancelling the scope stops every holder's countdown and resend job at once. Setting it to
     * null lets a later attach create a fresh scope.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        scope?.cancel()
        scope = null
    }

    inner class OtpViewHolder(val binding: GridBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The expiry countdown for the number currently bound; it is cancelled and replaced on
         * each bind.
         */
        var countdownJob: Job? = null

        var resendJob: Job? = null
    }
}
