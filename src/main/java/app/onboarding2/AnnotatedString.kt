/*
 * Turns a TosFieldUI's text into a Compose AnnotatedString where each link title is coloured and
 * tagged, so a click handler can read the tag and find the link by its title.
 */
package app.onboarding2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import pelmevio.TosFieldUI

fun TosFieldUI.createAnnotatedString(linkColor: Color, linkTag: String): AnnotatedString {
    val fullText = text
    return buildAnnotatedString {
        append(fullText)
        // Tag and colour the first occurrence of each link text; the tag carries the link text for click lookup
        items.forEach { link ->
            val startIndex = fullText.indexOf(link.title)
            // A title not found in the text gets no span; e.g. text "Read Terms" with title
            // "Terms" spans 5 to 10, end exclusive.
            if (startIndex >= 0) {
                val endIndex = startIndex + link.title.length
                addStringAnnotation(
                    tag = linkTag,
                    annotation = link.title,
                    start = startIndex,
                    end = endIndex
                )
                addStyle(
                    style = SpanStyle(color = linkColor),
                    start = startIndex,
                    end = endIndex
                )
            }
        }
    }
}
