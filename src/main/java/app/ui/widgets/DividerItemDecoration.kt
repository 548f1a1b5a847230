/*
 * Draws a horizontal divider along the bottom edge of each visible RecyclerView child, spanning
 * the list's width, with options to skip the first and the last child. Drawing runs only when a
 * layout manager is set. No item offsets are reserved, so each divider is painted over the lower
 * part of its item.
 */
package app.ui.widgets

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(
    private val divider: Drawable,
    private val excludeFirst: Boolean = false,
    private val excludeLast: Boolean = false
) : RecyclerView.ItemDecoration() {

    private val bounds = Rect()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) {
            return
        }
        drawVertical(c, parent)
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        // Saved because the clip below must not leak into later drawing; it is restored at the
        // end.
        canvas.save()
        val left: Int
        val right: Int

        // With clipToPadding the divider is inset and clipped to the padded area; otherwise it
        // spans the full width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }

        // Indices refer to visible children only. Example: 5 visible children with both exclusions
        // loop over indices 1..3, giving 3 dividers.
        val childCount = if (excludeLast) {
            parent.childCount - 1
        } else {
            parent.childCount
        }

        val excludedChildCount = if (excludeFirst) 1 else 0

        // Nothing is drawn when the count is 1 or less, e.g. a single visible child, or two
        // children with excludeLast.
        if (childCount > 1) {
            for (i in excludedChildCount until childCount) {
                val child: View = parent.getChildAt(i)
                parent.getDecoratedBoundsWithMargins(child, bounds)
                // Adding translationY keeps the divider attached to an item while it is animating.
                val bottom = bounds.bottom + Math.round(ViewCompat.getTranslationY(child))
                // The divider rises from the bottom edge by its intrinsic height.
                val top = bottom - divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
        }
        canvas.restore()
    }
}
