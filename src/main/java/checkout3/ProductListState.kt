/*
 * Caches item positions for a vertically scrolling product column and scrolls it to bring a chosen
 * item into view. Callers report measured item heights through updateHeights and the viewport size
 * through updateViewportHeight. scrollToIndex then derives an animated delta for the shared
 * ScrollState from those cached offsets. Until a nonzero viewport height is reported,
 * scrollToIndex never scrolls.
 */
package checkout3

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.Stable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.extensions.toDpInt

@Stable
class ProductListState(
    initial: Int = 0,
    rawScrollState: ScrollState = ScrollState(initial),
    defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    /**
     * Zero means not measured yet; isVisible treats it as nothing to scroll.
     */
    private var viewportHeight: Int = 0
    val scrollState: ScrollState = rawScrollState
    private val dispatcher: CoroutineDispatcher = defaultDispatcher

    /**
     * Parallel per-item arrays, replaced together in updateHeights.
     */
    private var heights: IntArray = intArrayOf()
    private var offsets: IntArray = intArrayOf()

    val canScrollBackward: Boolean get() = scrollState.canScrollBackward

    private fun isVisible(index: Int): Boolean {
        // Returns true when the item sticks out above or below the viewport and false when it lies
        // fully inside; an unknown viewport or an out-of-range index also gives false.
        if (viewportHeight == 0 || index < 0 || index >= offsets.size) {
            return false
        }

        val itemStartY = offsets[index]
        val itemEndY = itemStartY + heights[index]
        val scrollStartY = scrollState.value
        val scrollEndY = scrollStartY + viewportHeight

        return itemStartY < scrollStartY || itemEndY > scrollEndY
    }

    private fun scrollDeltaFor(index: Int): Int {
        val itemStartY = offsets[index]
        val itemEndY = itemStartY + heights[index]
        val scrollStartY = scrollState.value
        val scrollEndY = scrollStartY + viewportHeight

        // If the item fits with a margin, scroll down just past its bottom; otherwise align its
        // top. For example, with itemSpacing 24, viewport 500 at scroll 0 and an item at 400 with
        // height 200, the delta is 600-500+24=124. With the scroll at 300 and an item at 124 at
        // index 1, it is 124-300-24=-200, which scrolls up.
        return if (itemStartY >= scrollStartY && viewportHeight >= heights[index] + itemSpacing) {
            // Item can be fully visible in the viewport, scroll to make the item fully visible
            if (itemEndY > scrollEndY) itemEndY - scrollEndY + itemSpacing else 0
        } else {
            // Item can't be fully visible in the viewport, scroll to top of the item
            val scrollTopMargin = if (index == 0) 0 else itemSpacing
            itemStartY - scrollStartY - scrollTopMargin
        }
    }

    /**
     * Offsets accumulate from topSpacing. For example, topSpacing 16, spacing 8 and heights
     * [100,200] give offsets [16,124].
     */
    fun updateHeights(heights: List<Int>, spacing: Int, topSpacing: Int) {
        val offsets = IntArray(heights.size)
        var nextItemOffset = topSpacing
        this.heights = heights.toIntArray()
        for (index in heights.indices) {
            offsets[index] = nextItemOffset
            nextItemOffset += heights[index] + spacing
        }
        this.offsets = offsets
    }

    fun updateViewportHeight(height: Int) {
        viewportHeight = height
    }

    suspend fun scrollToIndex(index: Int) {
        if (isVisible(index)) {
            val delta = scrollDeltaFor(index).toFloat()
            withContext(dispatcher) {
                scrollState.animateScrollBy(delta)
            }
        }
    }

    companion object {
        /**
         * The margin kept between an item edge and the viewport edge when scrolling, independent
         * of the spacing passed to updateHeights.
         */
        private val itemSpacing = 24.toDpInt()
    }
}
