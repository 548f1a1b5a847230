/*
 * A gradient-backed sprite switches between an expanded shape and a collapsed pill. The expanded
 * shape fills the canvas minus cornerInsetPx on every side; the collapsed pill sits near the
 * bottom-left corner. All target positions are computed once from the canvas size at construction.
 * Each animate method pairs a size-and-corner animation with a position animation that share one
 * duration and interpolator. applyCollapsedWidth sets the collapsed geometry directly, with no
 * animation.
 */
package bubble

import android.content.Context
import android.view.animation.Interpolator
import drawables.DrawableIds
import game.sprites.ShapeSprite
import ui.extensions.resourceToGradientDrawable
import extensions.toPxFloat

/**
 * The size values handed to the superclass equal expandedHeight and expandedWidth below, truncated
 * to Int.
 */
class CollapsibleBubbleView(context: Context, canvasHeight: Int, canvasWidth: Int) : ShapeSprite(
    context.resourceToGradientDrawable(
        DrawableIds.bubbleBackground
    ), cornerInsetPx, cornerInsetPx, canvasHeight -
            (cornerInsetPx * 2).toInt(),
    canvasWidth - (cornerInsetPx * 2).toInt()
) {

    companion object {
        val cornerInsetPx: Float = 16f.toPxFloat()
        val insetPx: Float = 16f.toPxFloat()

        /**
         * Despite its name, this value is the corner value for the collapsed shape in both
         * animateCollapse and applyCollapsedWidth.
         */
        val expandedHeightPx = 32.0f.toPxFloat()
        private val collapsedHeightPx = 40.0f.toPxFloat()
        private val maxWidthPx = 150.0f.toPxFloat()
    }

    /**
     * If cornerInsetPx is 48 and canvasHeight is 800, expandedHeight is 800 - 96 = 704.
     */
    private val expandedHeight: Float = canvasHeight.toFloat() - cornerInsetPx * 2.0f
    val expandedWidth: Float = canvasWidth - cornerInsetPx * 2.0f
    val startInset = cornerInsetPx
    /**
     * startPosition and topPosition both equal cornerInsetPx, so the expanded shape uses the same
     * inset on the left and the top.
     */
    val startPosition = startInset
    val topPosition = startPosition
    /**
     * This puts the collapsed pill's bottom one inset above the canvas bottom. With canvasHeight
     * 800, collapsedHeightPx 120 and inset 48, it is 632, and bottomEdge is 752.
     */
    val bottomPosition = canvasHeight - collapsedHeightPx - topPosition
    val bottomEdge = bottomPosition + collapsedHeightPx
    val expandedBottom = topPosition + expandedHeight
    /**
     * Adding the width to topPosition gives the right edge only because topPosition equals the
     * left inset.
     */
    val expandedRight = topPosition + expandedWidth
    val expandedCenterX = topPosition + expandedWidth / 2f
    val expandedCenterY = topPosition + expandedHeight / 2f

    fun animateCollapse(duration: Long, interpolator: Interpolator, collapsedWidth: Float, onFinish: () -> Unit ) {
        // onFinish goes only to the corner animation; the position animation gets no callback.
        startCornerAnimation(collapsedHeightPx, collapsedWidth, expandedHeightPx, interpolator, duration, onFinish)
        animateToPosition(topPosition, bottomPosition, interpolator, duration)
    }

    fun animateExpand(duration: Long, interpolator: Interpolator, onFinish: () -> Unit) {
        startCornerAnimation(expandedHeight, expandedWidth, insetPx, interpolator, duration, onFinish)
        animateToPosition(startInset, startPosition, interpolator, duration)
    }

    /**
     * Widths are truncated by toInt, so a fractional pixel is dropped.
     */
    fun applyCollapsedWidth(collapsedWidth: Float = maxWidthPx) {
        x = topPosition
        y = bottomPosition
        height = collapsedHeightPx.toInt()
        width = collapsedWidth.toInt()
        cornerRadius = expandedHeightPx
    }
}
