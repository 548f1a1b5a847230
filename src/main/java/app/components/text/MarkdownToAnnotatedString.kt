package app.components.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

private val emphasis = Regex("""\*\*(.+?)\*\*|\*(.+?)\*""")

/**
 * The text with its markdown emphasis applied: **bold** and *italic*. The marks are removed; any
 * other text is kept as it is.
 */
fun AnnotatedString.Companion.markdownToAnnotatedString(markdown: String): AnnotatedString =
    buildAnnotatedString {
        var last = 0
        emphasis.findAll(markdown).forEach { match ->
            append(markdown.substring(last, match.range.first))
            val bold = match.groups[1]?.value
            if (bold != null) {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(bold) }
            } else {
                withStyle(SpanStyle(fontStyle = FontStyle.Italic)) { append(match.groupValues[2]) }
            }
            last = match.range.last + 1
        }
        append(markdown.substring(last))
    }
