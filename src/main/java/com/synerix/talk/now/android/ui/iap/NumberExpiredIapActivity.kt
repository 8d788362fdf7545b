/*
 * Reuses the whole expiring-number purchase popup and only swaps the title string and the six
 * event names. Because the parent's onCreate is final, its two-day check still runs here, and an
 * expiry already in the past gives a negative gap, so it passes.
 */
package com.synerix.talk.now.android.ui.iap

import com.synerix.talk.now.android.R

class NumberExpiredIapActivity : NumberExpiringIapActivity() {

    override fun titleText(): String {
        return getString(R.string.t_expired_number_title)
    }

    override fun getShowEventName(): String {
        return "sn_vip_after_exp_pop_show"
    }

    override fun getClickEventName(): String {
        return "sn_vip_after_exp_pop_click"
    }

    override fun getSuccessEventName(): String {
        return "sn_vip_after_exp_pop_succ"
    }

    override fun getErrorEventName(): String {
        return "sn_vip_after_exp_pop_fail"
    }

    override fun getCancelEventName(): String {
        return "sn_vip_after_exp_pop_cancel"
    }

    override fun getCloseEventName(): String {
        return "sn_vip_after_exp_pop_close"
    }
}
