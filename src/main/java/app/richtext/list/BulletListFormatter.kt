/*
 * Turns a list item into a drawn bullet. addItem places a zero-width BulletMark at the end of the
 * text, and format later replaces the first such mark with a bullet margin span reaching to the
 * end.
 */
package app.richtext.list

import android.text.Editable

internal class BulletListFormatter : ListFormatter {

    override fun format(text: Editable, indentation: Int) {
        SpanHelper.ensureTrailingNewline(text)
        // Only the first mark found is converted, and its removal lets a later call reach the next
        // one.
        text.getSpans(0, text.length, BulletMark::class.java)
            .firstOrNull()
            ?.let { bulletMark ->
                SpanHelper.replaceMarkWithSpan(
                    text,
                    bulletMark,
                    IndentMarginSpan(50, indentation, "•")
                )
            }
    }

    override fun addItem(text: Editable) {
        SpanHelper.ensureTrailingNewline(text)
        SpanHelper.insertMark(text, BulletMark())
    }
}
