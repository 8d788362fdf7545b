package com.synerix.talk.now.android.service.inapp

import android.view.View

/**
 * The in-app notification's sheet callback: once the sheet has slid out of sight the dialog
 * closes.
 */
class BehaviorCallback(private val dialog: InAppNotificationDialog) : TopSheetBehavior.TopSheetCallback {

    override fun onStateChanged(newState: Int, sheet: View) {
        if (newState == TopSheetBehavior.STATE_HIDDEN) {
            dialog.dismiss()
        }
    }

    override fun onSlide(sheet: View) {}
}
