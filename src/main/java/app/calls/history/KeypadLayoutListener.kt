/*
 * Once the keypad list has a real height, sizes the keys to fit five rows and works out the gap
 * above the first row. It then installs the spacing decoration and an adapter of fifteen cells:
 * twelve keys followed by cells of viewType 3, 1 and 2.
 */
package app.calls.history

import android.view.ViewTreeObserver
import app.history.TNDial

class KeypadLayoutListener(private val fragment: DialerFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val layoutHeight = fragment.binding.resultList.height
        if (layoutHeight > 0) {
            // Removed first so the sizing runs only once.
            fragment.binding.resultList.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val rows = 5
            val divisions = rows - 1
            val dialerFragment = fragment
            // Key size is the height left after four row gaps, split over five rows and capped at
            // defaultItemSize. For example, height 1000 with spacing 20 gives (1000 - 80) / 5 =
            // 184.
            val space =
                (layoutHeight - (dialerFragment.verticalSpacing.value.toInt() * divisions)) / rows
            val itemSize = if (space <= dialerFragment.defaultItemSize) space else dialerFragment.defaultItemSize
            dialerFragment.itemSize = itemSize
            // 60% of the leftover height becomes the first row's top gap, floored at 0. Continuing
            // the example with a default size of 150: (1000 - 750 - 80) × 0.6 = 102.
            val firstRowTopSpacing = ((layoutHeight - (itemSize * rows) - (dialerFragment.verticalSpacing.value.toInt() * divisions)) * 0.6f).toInt()
            fragment.firstRowTopSpacing =firstRowTopSpacing
                .let{if (it < 0) 0 else it}

            // Removing before adding keeps the decoration from being attached twice.
            fragment.binding.resultList.removeItemDecoration(fragment.spacingDecoration)
            fragment.binding.resultList.addItemDecoration(fragment.spacingDecoration)
            // Only the 0 key is long-clickable.
            fragment.binding.resultList.adapter =
                dialerFragment.ContactsAdapter(
                    listOf(
                        TNDial(callText = "1", dialRes = 2131166084),
                        TNDial(callText = "2", callSubText = "A B C", dialRes = 2131166090),
                        TNDial(callText = "3", callSubText = "D E F", dialRes = 2131166092),
                        TNDial(callText = "4", callSubText = "G H I", dialRes = 2131166094),
                        TNDial(callText = "5", callSubText = "J K L", dialRes = 2131166096),
                        TNDial(callText = "6", callSubText = "M N O", dialRes = 2131166098),
                        TNDial(callText = "7", callSubText = "P Q R S", dialRes = 2131166100),
                        TNDial(callText = "8", callSubText = "T U V", dialRes = 2131166102),
                        TNDial(callText = "9", callSubText = "W X Y Z", dialRes = 2131166104),
                        TNDial(callText = "*", dialRes = 2131166085),
                        TNDial(callText = "0", callSubText = "+", longClickable = true, dialRes = 2131166082),
                        TNDial(callText = "#", dialRes = 2131166087),
                        TNDial(viewType = 3),
                        TNDial(viewType = 1, dialRes = 2131165518),
                        TNDial(viewType = 2, dialRes = 2131165522)
                    )
                )
        }
    }
}
