/*
 * Returns the widest size and keeps the first one when widths tie. Height and the preferred size
 * are ignored, and an empty list throws IllegalArgumentException.
 */
package app.resolution

import camera.size.CameraSize
import camera.size.SizeStrategy

class HighestResolutionSelector : SizeStrategy {
    override fun select(list: List<CameraSize>, preferred: CameraSize): CameraSize {
        var largestSize: CameraSize? = null

        for (size in list) {
            if (largestSize == null || largestSize.width < size.width) {
                largestSize = size
            }
        }

        return largestSize
            ?: throw IllegalArgumentException("Resolution list must not be empty")
    }
}
