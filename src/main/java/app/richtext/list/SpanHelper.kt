/*
 * Span utilities shared by both list formatters, which place marks and later convert them into
 * styling spans.
 */
package app.richtext.list

import android.text.Editable
import android.text.Spannable
import android.text.Spanned

internal object SpanHelper {

    fun ensureTrailingNewline(text: Editable) {
        // Empty text gets no newline, so the first item starts at offset 0.
        if (text.isNotEmpty() && text.last() != '\n') {
            text.append("\n")
        }
    }

    fun replaceMarkWithSpan(text: Spannable, mark: SpanMark, styleSpan: Any) {
        val markStart = text.getSpanStart(mark)
        text.removeSpan(mark)
        val end = text.length
        // If nothing was typed after the mark, start equals end and no span is set, although the
        // mark has already been removed.
        if (markStart != end) {
            text.setSpan(styleSpan, markStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun insertMark(text: Spannable, mark: SpanMark) {
        // A zero-length SPAN_MARK_MARK span stays at its offset when text is inserted there, so it
        // keeps marking the item's start.
        text.setSpan(mark, text.length, text.length, Spanned.SPAN_MARK_MARK)
    }
}
