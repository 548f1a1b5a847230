/*
 * Makes ClickableSpans in a TextView respond to touch: a press selects the span's text as visual
 * feedback and a release calls its onClick. The selection stored in the text buffer is the only
 * state carried between the two events.
 */
package app.imageloader

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

class ClickableSpanMovementMethod : BaseMovementMethod() {

    override fun canSelectArbitrarily() = false

    override fun initialize(widget: TextView?, text: Spannable?) {
        Selection.removeSelection(text)
    }

    /**
     * Touch coordinates are moved into layout space by removing padding and adding scroll, then
     * mapped to a line and a character offset. Only down and up events are handled, and returning
     * false leaves every other event to the view.
     */
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.actionMasked

        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            var x = event.x
            var y = event.y

            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout: Layout = widget.layout
            val line = layout.getLineForVertical(y.toInt())
            val off = layout.getOffsetForHorizontal(line, x)

            val links = buffer.getSpans(off, off, ClickableSpan::class.java)

            if (links.isNotEmpty()) {
                if (action == MotionEvent.ACTION_UP) links[0].onClick(widget) else Selection.setSelection(buffer,
                        buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]))
                return true
            }
            Selection.removeSelection(buffer)
        }

        return false
    }

    /**
     * getInstance creates one shared instance on first use and returns that same instance
     * afterwards.
     */
    companion object {
        private var INSTANCE: ClickableSpanMovementMethod? = null

        fun getInstance(): ClickableSpanMovementMethod? {
            if (INSTANCE == null)
                INSTANCE = ClickableSpanMovementMethod()

            return INSTANCE
        }
    }
}
