package view

import android.view.View
import click.ClickListenerWrapper

/**
 * Routes clicks through ClickListenerWrapper, passing the clicked view to block.
 */
fun View.setOnClick(block: (View) -> Any?) = setOnClickListener(ClickListenerWrapper { block(it) })

@JvmName("setOnClickOf")
fun setOnClick(view: View, block: (View) -> Any?) = view.setOnClick(block)

fun View.onClick(block: (View) -> Any?) = setOnClick(block)

/** Shows the view, or hands hiding to hide (by default it is just gone). */
fun View.visible(show: Boolean, hide: () -> Unit = { visibility = View.GONE }) {
    if (show) visibility = View.VISIBLE else hide()
}
