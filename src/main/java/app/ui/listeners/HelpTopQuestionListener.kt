/*
 * Dispatches by caseIndex to four handlers: opening a help web page, creating a photo URI in an
 * ID-photo step, rebuilding the home screen's OTP number cards from a list, and a back action for
 * voicemail settings. The card case turns each unexpired TNNumber into a NumberWrapper, stores the
 * result on HomeFragment, and then decides whether the cards need redrawing.
 */
package app.ui.listeners

import android.content.Intent
import android.os.Bundle
import android.view.View
import analytics.Analytics
import app.auth2.IdPhotoStepFragment
import app.history.NumberWrapper
import com.synerix.talk.now.android.ui.HelpCenterActivity
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.voicemail.VoicemailSettingActivity
import app.calls.history.HomeFragment
import app.contacts.TNNumber
import app.user.UserInfoAgent
import verify2.VerifyAgent2

class HelpTopQuestionListener(private val target: Any, private val caseIndex: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    when (caseIndex) {
      0 -> {
        p1 as View
        val bundle = Bundle()
        bundle.putString("type", "help_verification_code_issue")
        Analytics.track(bundle, "sn_8_1_helpcenter_topques_tap")
        val context = target as HelpCenterActivity
        context.startActivity(Intent(
          context,
          WebActivity::class.java
        ).apply {
          this.putExtra(
            "extra_web_url",
            "https://support.example/android/top_questions/help_verification_code_issue.html"
          )
          // The web screen reads the page address and title from these two extras.
          this.putExtra("extra_web_title", context.getString(2131886917))
        })
        return Unit
      }

      1 -> {
        p1 as View
        (target as IdPhotoStepFragment).createPhotoUri()
        return Unit
      }

      2 -> {
        val list = p1 as List<*>
        val destination = ArrayList<NumberWrapper>()
        // Index counts every item in the incoming list, including expired ones that are skipped.
        // For [expired, A], A is therefore styled with forIndex(1), not forIndex(0).
        list.forEachIndexed { index, item ->
          val cardStyles: Pair<Int, Int>
          val number = item as TNNumber
          if (!number.isExpired()) {
            // forIndex yields a pair of numbers that become the wrapper's two style ints. The
            // final argument is always 10 here.
            cardStyles = NumberWrapper.Companion.forIndex(index)
            destination.add(NumberWrapper(number,
                                          number.selected,
                                          (cardStyles.first as Number).toInt(),
                                          (cardStyles.second as Number).toInt(),
                                          10
            ))
          }
        }
        val s = target as HomeFragment
        s.otpCards = destination
        // A true result from syncCardsVisibility ends the handler, so the cards are refreshed only
        // when it returns false.
        if (s.syncCardsVisibility()) {
          return Unit
        }
        // Cards are redrawn only when the selected card type is "Otp Code". The OTP variant is
        // used if VerifyAgent2 reports an active number, and the general refresh otherwise. With
        // any other selected type, only otpCards is updated.
        if ((UserInfoAgent.selectedCardType.value as String?) == "Otp Code") {
          if (VerifyAgent2.hasActiveNumber()) {
            s.refreshOtpCards()
          } else {
            s.refreshCards()
          }
          return Unit
        }
        return Unit
      }

      else -> {
        p1 as View
        (target as VoicemailSettingActivity).handleBack()
        return Unit
      }
    }
  }
}
