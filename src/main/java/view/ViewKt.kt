package view

import android.view.View
import click.ClickListenerWrapper

/**
 * Routes clicks through ClickListenerWrapper, passing the clicked view to block.
 */
fun View.setOnClick(block: (View) -> Any?) = setOnClickListener(ClickListenerWrapper { block(it) })

fun setOnClick(view: View, block: (View) -> Any?) = view.setOnClick(block)
