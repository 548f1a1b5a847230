/*
 * Span and TextView helpers. The Spannable helpers set a span and return the same Spannable so
 * calls can be chained, and setImageSpan goes through setCharacterSpan.
 */
package app.imageloader

import android.graphics.Color
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

fun Spannable.setClickSpan(action: (() -> Unit)?, startIndex: Int, endIndex: Int): Spannable {
    // A null action adds no span.
    action?.let { action ->
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                action()
            }
        }
        // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge outside the span.
        setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return this
}

fun Spannable.setImageSpan(imageSpan: ImageSpan, startIndex: Int, endIndex: Int): Spannable {
    return setCharacterSpan(imageSpan, startIndex, endIndex)
}

fun TextView.disableLinkHighlight() {
    movementMethod = object : LinkMovementMethod() {
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            // On every touch the selection is cleared and the highlight made transparent, then
            // LinkMovementMethod still sends clicks to the ClickableSpans.
            Selection.removeSelection(buffer)
            widget.highlightColor = Color.argb(0, 0, 0, 0)
            return super.onTouchEvent(widget, buffer, event)
        }
    }
}

/**
 * The default padding is 8 passed through dpToPxInt.
 */
fun TextView.setCompoundDrawableWithPadding(@DrawableRes resource: Int, drawablePadding: Int = 8.dpToPxInt()) {
    // Only the start drawable is replaced; the top, end and bottom drawables are kept.
    setCompoundDrawablesWithIntrinsicBounds(context.resolveDrawable(resource), compoundDrawables[1], compoundDrawables[2], compoundDrawables[3])
    compoundDrawablePadding = drawablePadding
}

fun TextView.setTextStyle(@StyleRes styleRes: Int) = TextViewCompat.setTextAppearance(this, styleRes)

fun Spannable.setCharacterSpan(characterStyle: CharacterStyle, startIndex: Int, endIndex: Int): Spannable {
    setSpan(characterStyle, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}
