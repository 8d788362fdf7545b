/*
 * Sizes the dial keypad and the call-control buttons around it once the keypad list has a measured
 * height. The listener waits for the first layout pass with a positive height and then unregisters
 * itself. It derives a square tile size and a top margin from that height and stores both on the
 * activity. Only after that does it install the item decoration and a twelve-key adapter and
 * resize the labels and buttons below the keys.
 */
package com.synerix.talk.now.android.ui.dial

import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.synerix.talk.now.android.R
import app.history.TNDial

/**
 * 需要在布局完成后, 才能拿到按键列表的显示高度
 */
class DialLayoutListener(val activity: DialActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Layout passes with a zero height are ignored and the listener stays registered, so sizing
     * waits until the list has really been measured.
     */
    override fun onGlobalLayout() {
        activity.apply {
            val contentHeight = binding.rvDial.height
            if (contentHeight > 0) {
                // Removed first so the resizing below, which triggers new layout passes, does not
                // run this code again.
                binding.rvDial.viewTreeObserver.removeOnGlobalLayoutListener(this@DialLayoutListener)
                // Four rows of keys leave three vertical gaps between them.
                val gap = verticalGap.value * 3
                // Example: height 1000 and verticalGap.value 20 give (1000 - 60) / 4 = 235, which
                // is then capped at defaultTileSize, so with a cap of 200 every tile is 200 pixels
                // square.
                val tileSize = ((contentHeight - gap) / 4).coerceAtMost(defaultTileSize)
                this.tileSize = tileSize

                // Leftover height after four tiles and three gaps: with the numbers above it is
                // 1000 - 800 - 60 = 140, and 85 percent of that, 119, becomes itemTopMargin; a
                // negative leftover clamps to 0.
                val marginSize = (contentHeight - tileSize * 4 - verticalGap.value * 3)
                itemTopMargin = (marginSize * 0.85f).toInt().coerceAtLeast(0)

                // Removing before adding keeps the same decoration from being applied twice if it
                // was already attached.
                val decoration = itemDecoration
                binding.rvDial.removeItemDecoration(decoration)
                binding.rvDial.addItemDecoration(decoration)

                // Keys are listed row by row in phone-keypad order, three per row, so the last row
                // is star, zero and hash.
                binding.rvDial.adapter = DialAdapter(
                    listOf(
                        TNDial(numberBg = R.drawable.dial_number_1_bg, number = "1"),
                        TNDial(
                            numberBg = R.drawable.dial_number_2_bg,
                            number = "2",
                            letters = "A B C"
                        ),
                        TNDial(
                            numberBg = R.drawable.dial_number_3_bg,
                            number = "3",
                            letters = "D E F"
                        ),
                        TNDial(
                            numberBg = R.drawable.dial_number_4_bg,
                            number = "4",
                            letters = "G H I"
                        ),
                        TNDial(
                            numberBg = R.drawable.dial_number_5_bg,
                            number = "5",
                            letters = "J K L"
                        ),
                        TNDial(
                            numberBg = R.drawable.dial_number_6_bg,
                            number = "6",
                            letters = "M N O"
                        ),
                        TNDial(
                            numberBg = R.drawable.dial_number_7_bg,
                            number = "7",
                            letters = "P Q R S"
                        ),
                        TNDial(
                            numberBg = R.drawable.dial_number_8_bg,
                            number = "8",
                            letters = "T U V"
                        ),
                        TNDial(
                            numberBg = R.drawable.dial_number_9_bg,
                            number = "9",
                            letters = "W X Y Z"
                        ),
                        TNDial(
                            numberBg = R.drawable.dial_number_star_bg,
                            number = "*"
                        ),
                        TNDial(
                            numberBg = R.drawable.dial_number_0_bg,
                            number = "0",
                            letters = "+"
                        ),
                        TNDial(
                            numberBg = R.drawable.dial_number_hash_bg,
                            number = "#"
                        )
                    )
                )

                // Places the input label in the space above the keys, at 80 percent of what
                // remains of itemTopMargin after the label's own height, never negative; with
                // itemTopMargin 119 and a 40-pixel label the margin is 63.
                binding.tvInputInfo.layoutParams =
                    (binding.tvInputInfo.layoutParams as ViewGroup.MarginLayoutParams)
                        .apply {
                            topMargin =
                                ((itemTopMargin - binding.tvInputInfo.height) * 0.8f)
                                    .toInt().coerceAtLeast(0)
                        }
                // Each of the three state labels takes the tile width and the horizontal gap on
                // both sides, so they match the key tiles in width.
                binding.tvMuteState.layoutParams =
                    (binding.tvMuteState.layoutParams as ViewGroup.MarginLayoutParams)
                        .apply {
                            marginStart = horizontalGap
                            marginEnd = horizontalGap
                            width = tileSize
                        }

                binding.tvKeypad.layoutParams =
                    (binding.tvKeypad.layoutParams as ViewGroup.MarginLayoutParams)
                        .apply {
                            marginStart = horizontalGap
                            marginEnd = horizontalGap
                            width = tileSize
                        }


                binding.tvSpeakerState.layoutParams =
                    (binding.tvSpeakerState.layoutParams as ViewGroup.MarginLayoutParams)
                        .apply {
                            marginStart = horizontalGap
                            marginEnd = horizontalGap
                            width = tileSize
                        }

                binding.ivFold.layoutParams =
                    (binding.ivFold.layoutParams as ViewGroup.MarginLayoutParams)
                        .apply {
                            // ivFold gets twice the horizontal gap, on its start side only.
                            marginStart = horizontalGap * 2
                            width = tileSize
                            height = tileSize
                        }
                // Only width and height change here, so the plain LayoutParams are used without a
                // margin cast.
                binding.ivHangup.layoutParams =
                    binding.ivHangup.layoutParams.apply {
                        width = tileSize
                        height = tileSize
                    }
                binding.ivAnswer.layoutParams =
                    binding.ivAnswer.layoutParams.apply {
                        width = tileSize
                        height = tileSize
                    }
            }
        }

    }
}
