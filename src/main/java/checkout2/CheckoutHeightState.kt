/*
 * Keeps the measured heights of a checkout sheet's top part (products) and bottom part, along with
 * an enabled flag and an extra-space flag. updateProductsHeight fits the product heights into a
 * pending value, and that value becomes the top-part height only once commitProductsHeight is
 * called. getTotalHeight adds the two parts only when the state is enabled and both heights are
 * positive.
 */
package checkout2

import app.imageloader.dpToPxInt

internal class CheckoutHeightState {
    private var enabled: Boolean = false
    private var additionalSpace: Boolean = false
    private var topPartHeight: Int = 0
    private var bottomPartHeight: Int = 0
    private var productsHeight: Int = 0

    // Fills the available height with the selected product first, then the ones above it (closest first)
    // and then the ones below it; the first product that doesn't fit is shown only partly.
    fun fitProductsHeight(
        maxAllowedHeight: Double,
        fullHeight: Int,
        heights: List<Int>,
        topSpacing: Int,
        spacing: Int,
        selectedIndex: Int
    ): Int {
        // The cap is reduced by bottomPartHeight, so the bottom part's height must be set before
        // fitting, or the whole cap goes to products.
        val availableHeight = maxAllowedHeight - bottomPartHeight
        if (fullHeight <= availableHeight) {
            return fullHeight
        }

        // If the selected product alone overflows, the result is the available height truncated to
        // Int, and no spacing is added.
        if (heights[selectedIndex] > availableHeight) {
            return availableHeight.toInt()
        }

        var height = topSpacing

        // For example, heights [a, b, c, d] with selectedIndex 2 are ordered as [c, b, a, d].
        val orderedHeights = listOf(heights[selectedIndex]) +
            heights.subList(0, selectedIndex).reversed() +
            heights.subList(selectedIndex + 1, heights.size)

        for (index in orderedHeights.indices) {
            // A strict comparison means that a product ending exactly at the limit is treated as
            // not fitting.
            if (height + spacing + orderedHeights[index] < availableHeight) {
                height += orderedHeights[index] + spacing
            } else {
                // Example: available 500, height 420, next product 200 gives min(80, 150) = 80, so
                // the total is 500; the 32dp floor can push the total past the available height.
                val restTo75FirstElementHeight = (availableHeight.toInt() - height)
                    .coerceAtMost((orderedHeights[index] * 0.75).toInt())
                    .coerceAtLeast(32.dpToPxInt())

                height += restTo75FirstElementHeight
                break
            }
        }
        return height
    }

    fun isEnabled() = enabled

    fun getTopPartHeight() = topPartHeight

    /**
     * Returns null whenever any condition fails, including a zero height for either part.
     */
    fun getTotalHeight() = if ((enabled) && (topPartHeight > 0) && (bottomPartHeight > 0)) {
        topPartHeight + bottomPartHeight
    } else {
        null
    }

    fun setBottomPartHeight(height: Int) {
        bottomPartHeight = height
    }

    fun setTopPartHeight(height: Int) {
        topPartHeight = height
    }

    fun updateProductsHeight(
        maxAllowedHeight: Double,
        height: Int,
        productsHeights: List<Int>,
        topSpacing: Int,
        spacing: Int,
        selectedIndex: Int
    ) {
        productsHeight = fitProductsHeight(
            maxAllowedHeight,
            height,
            productsHeights,
            topSpacing,
            spacing,
            selectedIndex
        )
    }

    /**
     * whenDiff runs only when the flag actually changes, so callers can react once per transition.
     */
    fun setAdditionalSpace(withAdditionalSpace: Boolean, whenDiff: () -> Unit = {}) {
        if (withAdditionalSpace != additionalSpace) {
            additionalSpace = withAdditionalSpace
            whenDiff()
        }
    }

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    /**
     * Until this is called, getTopPartHeight keeps returning the previous value, even after
     * updateProductsHeight.
     */
    fun commitProductsHeight() {
        topPartHeight = productsHeight
    }
}
