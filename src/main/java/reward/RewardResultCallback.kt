package reward

import app.numbers.preload.RewardAgent
import com.synerix.talk.now.android.ui.ad.RewardCreditActivity

/**
 * The end of a rewarded ad on the reward-credit screen: an earned reward asks the server for the
 * credits, whose answer reaches the screen's credit live data.
 */
class RewardResultCallback(private val activity: RewardCreditActivity) : (Boolean) -> Unit {
    override fun invoke(earned: Boolean) {
        if (earned) {
            RewardAgent.rewardAdCredit(activity.creditLiveData)
        }
    }
}
