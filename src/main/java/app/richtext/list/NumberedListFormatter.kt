/*
 * Numbers list items. addItem stamps each new mark with a running counter, and format turns the
 * first mark it finds into a margin span labelled with that number and a period.
 */
package app.richtext.list

import android.text.Editable

internal class NumberedListFormatter : ListFormatter {

    /**
     * Starts at 1 and only rises, since nothing here resets it.
     */
    private var nextNumber = 1

    override fun format(text: Editable, indentation: Int) {
        SpanHelper.ensureTrailingNewline(text)
        text.getSpans(0, text.length, NumberMark::class.java)
            .firstOrNull()
            ?.let { numberMark ->
                SpanHelper.replaceMarkWithSpan(
                    text,
                    numberMark,
                    IndentMarginSpan(50, indentation, "${numberMark.number}.")
                )
            }
    }

    override fun addItem(text: Editable) {
        SpanHelper.ensureTrailingNewline(text)
        SpanHelper.insertMark(text, NumberMark(nextNumber))
        // Example: three addItem calls produce marks 1, 2 and 3, which later show as "1.", "2."
        // and "3.".
        nextNumber++
    }
}
