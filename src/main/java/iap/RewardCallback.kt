package iap

import app.numbers.preload.RewardAgent

/**
 * The end of a rewarded ad watched from the credit packs: an earned reward asks the server for the
 * credits.
 */
class RewardCallback : (Boolean) -> Unit {
    override fun invoke(earned: Boolean) {
        if (earned) {
            RewardAgent.rewardAdCredit(null)
        }
    }
}
