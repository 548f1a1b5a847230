/*
 * Copies the receiver into an AnnotatedString and applies a brush style to case-insensitive
 * literal matches of a substring, either the first match or every match.
 */
package app.ui.compose

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString

fun String.highlight(
    highlightedSubstring: String,
    multipleOccurrences: Boolean = false,
    highlightedBrush: Brush,
): AnnotatedString {

    // escape quotes the input, so "a.b" matches only a literal dot; the pattern is built to
    // add case-insensitivity.
    val regex = Regex(
        pattern = Regex.escape(highlightedSubstring),
        option = RegexOption.IGNORE_CASE
    )

    return buildAnnotatedString {
        append(this@highlight)

        // findAll yields non-overlapping matches from left to right, so take(1) keeps the earliest
        // one.
        val matches = if (multipleOccurrences) regex.findAll(this@highlight) else regex.findAll(this@highlight).take(1)
        matches.forEach { result ->
            addStyle(
                style = SpanStyle(brush = highlightedBrush),
                start = result.range.first,
                end = result.range.last + 1,
            )
        }
    }
}
