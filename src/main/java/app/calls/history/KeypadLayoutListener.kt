package app.calls.history

import android.view.ViewTreeObserver
import app.history.TNDial

class KeypadLayoutListener(private val fragment: DialerFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val layoutHeight = fragment.binding.resultList.height
        // Runs only once, after the list first gets a height.
        if (layoutHeight > 0) {
            fragment.binding.resultList.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val rows = 5
            val divisions = rows - 1
            val dialerFragment = fragment
            // Splits the height into 5 rows with 4 gaps. For example, 1000 px with 20 px spacing
            // gives (1000 - 80) / 5 = 184 per row.
            val space =
                (layoutHeight - (dialerFragment.verticalSpacing.value.toInt() * divisions)) / rows
            val itemSize = if (space <= dialerFragment.defaultItemSize) space else dialerFragment.defaultItemSize
            dialerFragment.itemSize = itemSize
            // 60% of the leftover height goes above the first row. With 1000 px, item 150 and
            // spacing 20: (1000 - 750 - 80) * 0.6 = 102. Negative values are clamped to 0.
            val firstRowTopSpacing = ((layoutHeight - (itemSize * rows) - (dialerFragment.verticalSpacing.value.toInt() * divisions)) * 0.6f).toInt()
            fragment.firstRowTopSpacing =firstRowTopSpacing
                .let{if (it < 0) 0 else it}

            // Removed before being added, so the decoration is never attached twice.
            fragment.binding.resultList.removeItemDecoration(fragment.spacingDecoration)
            fragment.binding.resultList.addItemDecoration(fragment.spacingDecoration)
            fragment.binding.resultList.adapter =
                app.calls.history.ContactsAdapter(
                    listOf(
                        TNDial(0, 2131166084, 13, "1", null),
                        TNDial(0, 2131166090, 9, "2", "A B C"),
                        TNDial(0, 2131166092, 9, "3", "D E F"),
                        TNDial(0, 2131166094, 9, "4", "G H I"),
                        TNDial(0, 2131166096, 9, "5", "J K L"),
                        TNDial(0, 2131166098, 9, "6", "M N O"),
                        TNDial(0, 2131166100, 9, "7", "P Q R S"),
                        TNDial(0, 2131166102, 9, "8", "T U V"),
                        TNDial(0, 2131166104, 9, "9", "W X Y Z"),
                        TNDial(0, 2131166085, 13, "*", null),
                        TNDial(0, 2131166082, 1, "0", "+"),
                        TNDial(0, 2131166087, 13, "#", null),
                        TNDial(3, 0, 30, null, null),
                        TNDial(1, 2131165518, 14, null, null),
                        TNDial(2, 2131165522, 14, null, null)
                    )
                )
        }
    }
}
