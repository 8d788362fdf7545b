/*
 * Color, theme and text-span helpers kept as companion functions, so they run without an instance
 * of the class. Alpha helpers scale or composite ARGB ints through the AndroidX color utilities.
 * Theme lookups take an attribute's resource id if it has one and its raw data otherwise. Span
 * helpers style only the first match of a substring.
 */
package app.measurement2

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils as CoreColorUtils
import app.theme.ThemeResolver

class ColorUtils(val kind: Int) {

    companion object {

        @ColorInt
        fun @receiver:ColorInt Int.withAlpha(alpha :Int):Int {
            // Scales the existing alpha rather than replacing it: an opaque color with alpha 128
            // gives 128, and a color already at 128 gives 128*128/255 = 64 after integer division.
            return CoreColorUtils.setAlphaComponent(this,Color.alpha(this) * alpha / 255)
        }

        fun getThemeColor(@AttrRes attr:Int, view: View): Int {
            val context = view.context
            val typedValue = ThemeResolver.resolveAttribute(view.context,attr,view::class.java.canonicalName)
            // A non-zero resourceId means the attribute points at a color resource, which has to
            // be resolved for the current context; otherwise data already holds the color value.
            return if(typedValue.resourceId != 0){
                ContextCompat.getColor(context,typedValue.resourceId)
            }else{
                typedValue.data
            }
        }

        @ColorInt
        fun blendAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float, @ColorInt background: Int, @ColorInt color: Int): Int {
            // With alpha 0.5 and an opaque color, round(255*0.5) = 128 becomes the new alpha
            // before compositing over the background.
            val base = CoreColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * alpha))
            return CoreColorUtils.compositeColors(base, background)
        }

        /**
         * Falls back to default when the attribute can't be found in the context's theme.
         */
        fun Context.resolveColor(@AttrRes attr: Int, @ColorInt default: Int): Int =
            ThemeResolver.findAttribute(this,attr)?.let { value ->
                if (value.resourceId != 0) ContextCompat.getColor(this,value.resourceId)
                else value.data
            } ?: default

        fun Int.isLightColor():Boolean{
            // Zero, which is fully transparent black, is always treated as not light, whatever its
            // luminance.
            return this != 0 && CoreColorUtils.calculateLuminance(this) > 0.5
        }


        fun SpannableStringBuilder.applySpan(style: CharacterStyle, span: String) {
            // Only the first occurrence is styled, and nothing is styled when the substring is
            // absent.
            val index = indexOf(span)
            if (index != -1){
                setSpan(style, index, index + span.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        /**
         * The JVM name keeps this wrapper from clashing with the extension below, which compiles
         * to the same static signature.
         */
        @JvmName("applySpanToText")
        fun applySpanToSubstring(text: SpannableString, style: CharacterStyle, subString: String) =
            text.applySpanToSubstring(style, subString)

        fun screenWidth(): Int = app.util.screenWidth()

        fun SpannableString.applySpanToSubstring(style: CharacterStyle, subString: String) {
            val index = indexOf(subString)
            if (index != -1){
                setSpan(style, index, index + subString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        fun Throwable.addSuppressedIfDifferent(exception: Throwable) {
            // Throwable.addSuppressed throws when a throwable is asked to suppress itself, so
            // identical references are skipped.
            if (this !== exception) {
                addSuppressed(exception)
            }
        }
    }
}
