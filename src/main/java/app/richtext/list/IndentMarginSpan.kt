/*
 * Draws a list label, such as a bullet or a number, in the leading margin of the text it covers.
 * The margin width is fixed, and the label's horizontal position is set by the indentation level.
 */
package app.richtext.list

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

internal class IndentMarginSpan(
    private val marginWidth: Int,
    private val indentation: Int,
    private val label: String
) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = marginWidth

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout
    ) {
        // The label is drawn only on the line where the span starts, so an item that wraps shows a
        // single label.
        if ((text as Spanned).getSpanStart(this) == start) {
            val labelWidth = paint.measureText(label)
            val yOffset = computeMarginOffset(dir == -1, layout.width, labelWidth)
            canvas.drawText(label, yOffset, baseline.toFloat(), paint)
        }
    }

    /**
     * Example: width 50 and indentation 2 give 100 in left-to-right text; right-to-left with
     * layout width 500 and label width 10 gives 500 − 100 − 10 = 390.
     */
    private fun computeMarginOffset(isRtl: Boolean, layoutWidth: Int, labelWidth: Float): Float {
        return if (isRtl) {
            layoutWidth - marginWidth * indentation - labelWidth
        } else {
            marginWidth * indentation.toFloat()
        }
    }
}
