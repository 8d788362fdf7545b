package reward

import com.synerix.talk.now.android.ui.ad.RewardNumActivity

/**
 * The end of a rewarded ad on the reward-number screen: an earned reward refreshes the number's
 * reward state when the screen resumes.
 */
class RewardAdCallback(private val activity: RewardNumActivity) : (Boolean) -> Unit {
    override fun invoke(earned: Boolean) {
        if (earned) {
            activity.pendingRefresh = true
        }
    }
}
