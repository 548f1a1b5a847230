/*
 * Shortens TextView text so that a label fits after an ellipsis. appendLabelWhenEllipsized waits
 * for the next pre-draw, when a layout exists. applyEllipsisLabel then checks isEllipsized and
 * rebuilds the text, using trimToFit and ellipsizeWithLabel, which compare measureTextWidth
 * against measuredWidth.
 */
package app.imageloader

import android.graphics.Paint
import android.graphics.Rect
import android.widget.TextView
import app.parsing.NumberParser
import app.ui.utils.ViewLayoutListeners
import logging3.loggerOf

fun TextView.observeEllipsis(func: (isEllipsized: Boolean) -> Unit) {
    ViewLayoutListeners.runOnNextPreDraw(this) {
        func(isEllipsized)
    }
}

fun parseFirstNumber(text: String): String? {
    // Parses the last space-separated word, not the first, and returns null when parseOrNull does.
    return NumberParser.parseOrNull(text.split(" ").last())?.toString()
}

// Drops trailing words until the remaining text fits into the view's width.
fun TextView.trimToFit(text: String): String {
    val measuredWidth = measureTextWidth(text)
    return if (measuredWidth < this.measuredWidth) {
        text
    } else {
        trimToFit(text.trim().split(' ', '\n').dropLast(1).joinToString(" "))
    }
}

fun TextView.measureTextWidth(text: String): Int {
    val bounds = Rect()
    val p = Paint()
    p.typeface = this.typeface
    p.textSize = this.textSize
    // Measures glyph bounds with the view's typeface and size, ignoring padding.
    p.getTextBounds(text, 0, text.length, bounds)
    return bounds.width()
}

/**
 * Only the last allowed line is checked; a view with no layout yet counts as not ellipsized.
 */
val TextView.isEllipsized: Boolean get() = (this.layout?.getEllipsisCount(maxLines - 1) ?: 0) > 0

// Removes one character at a time until the text, the ellipsis and the label fit into the view's width.
fun TextView.ellipsizeWithLabel(text: String, label: String): String {
    val newText = "$text… $label"
    return if (measureTextWidth(newText) < measuredWidth) {
        newText
    } else {
        // Example: "Main St 12" with the label "(2)" tries "Main St 12… (2)", then "Main St 1…
        // (2)". An empty text that still does not fit makes substring throw.
        ellipsizeWithLabel(
            text.substring(0, text.length - 1).trim { it <= ' ' },
            label,
        )
    }
}

fun TextView.appendLabelWhenEllipsized(label: String) {
    ViewLayoutListeners.runOnNextPreDraw(this) {
        applyEllipsisLabel(label)
    }
}

private fun TextView.applyEllipsisLabel(label: String) {
    if (isEllipsized) {
        try {
            val text = this.text.toString()
            // With several lines, the whole words that fit one line are kept and the rest is
            // shortened with the label after it.
            this.text = if (lineCount > 1) {
                val trimmedText = trimToFit(text)
                "$trimmedText ${ellipsizeWithLabel(text.removePrefix(trimmedText), label)}"
            } else {
                ellipsizeWithLabel(text, label)
            }
        } catch (e: StringIndexOutOfBoundsException) {
            // On StringIndexOutOfBoundsException, the label is simply appended and the error is
            // logged.
            val text = "${this.text} $label"
            loggerOf(this).error(e, "Error calculating the ellipsis for address: $text")
            this.text = text
        }
    }
}
