/*
 * Draws horizontal dividers for a RecyclerView bottom sheet from one drawable. In onDraw,
 * drawVertical sets the horizontal extent kept in contentLeft and contentRight. It then draws a
 * divider at the bottom of each visible child except the last. onDrawOver then adds one strip at
 * the top of the list using that same extent, and both passes share one bounds rectangle.
 */
package ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.R
import logging3.loggerOf

@StabilityInferred(parameters = 0)
class BottomSheetItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val bounds: Rect = Rect()
    private val divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.bottom_sheet_item_decorator)
    private var contentLeft: Int = 0
    private var contentRight: Int = 0

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) return
        drawVertical(c, parent)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        try {
            val view = parent.getChildAt(0)
            parent.getDecoratedBoundsWithMargins(view, bounds)

            // Spans y from 0 to the drawable's intrinsic height, e.g. 0..2 for a 2px divider, at
            // the x extent left by the last drawVertical.
            drawDivider(c, divider!!.intrinsicHeight, 0)
        } catch (ex: Exception) {
            loggerOf(this).error(ex, "We can't draw the item decorator")
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()

        // With clipToPadding, dividers are inset and clipped to the padded area.
        if (parent.clipToPadding) {
            contentLeft = parent.paddingLeft
            contentRight = parent.width - parent.paddingRight
            canvas.clipRect(contentLeft, parent.paddingTop, contentRight, parent.height - parent.paddingBottom)
        } else {
            contentLeft = 0
            contentRight = parent.width
        }
        val itemCount = parent.childCount
        if (itemCount > 1) {
            // Stopping before the last child leaves no divider under it.
            val end = itemCount - 1
            for (i in 0 until end) {
                val child = parent.getChildAt(i)
                parent.getDecoratedBoundsWithMargins(child, bounds)

                // Adding the rounded translationY keeps dividers moving with animated items. For
                // example, bottom 200 plus translation 12.4 gives 212, and with a 2px drawable the
                // top is 210.
                val alpha = Math.round(ViewCompat.getTranslationY(child))
                val bottom = bounds.bottom + alpha
                val top = bottom - divider!!.intrinsicHeight
                drawDivider(canvas, bottom, top)
            }
        }
        canvas.restore()
    }

    fun drawDivider(canvas: Canvas, bottom: Int, top: Int) {
        divider?.setBounds(contentLeft, top, contentRight, bottom)
        divider?.draw(canvas)
    }
}
