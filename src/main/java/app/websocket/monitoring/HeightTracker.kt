/*
 * Keeps a height capped by an optional maximum and treats zero as unset, so reads fall back to the
 * provider; the callback runs only when the effective height changes.
 */
package app.websocket.monitoring

class HeightTracker(
    private val defaultHeightProvider: () -> Int
) {
    private var currentHeight: Int = 0

    private var maxHeight: Int? = null

    fun getHeight(): Int =
        (currentHeight.takeIf { it != 0 } ?: defaultHeightProvider())

    fun setMaxHeight(height: Int) {
        this.maxHeight = height
    }

    fun updateHeight(height: Int, onHeightUpdated: () -> Unit) {
        val maxHeight = maxHeight
        val finalHeight = if (maxHeight != null) height.coerceAtMost(maxHeight) else height

        // Compares with the effective height, so an update equal to the provider's fallback stores
        // nothing.
        if (getHeight() != finalHeight) {
            currentHeight = finalHeight
            onHeightUpdated()
        }
    }
}
