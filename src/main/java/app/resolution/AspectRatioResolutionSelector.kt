/*
 * Picks a camera size in steps. It returns 1280x720 when the list offers it. Otherwise it takes
 * the fewest-pixel size with width at least 300 whose aspect ratio is within 0.03 of the preferred
 * one, then retries with 0.13. If both searches fail, it returns the first listed size.
 */
package app.resolution

import camera.size.CameraSize
import camera.size.SizeChooser
import kotlin.math.abs

class AspectRatioResolutionSelector : BaseResolutionSelector(), SizeChooser {
    override fun select(list: List<CameraSize>, preferred: CameraSize): CameraSize {
        val preferredAspectRatio = preferred.aspectRatio
        val maxSize = CameraSize.of(3000, 3000)
        findDefaultResolution(list)?.let { return it }
        var bestResolution = findClosestResolution(list, maxSize, preferredAspectRatio, 0.03)
        // A pixel count still equal to the 3000x3000 sentinel means no size replaced it; list[0]
        // throws on an empty list.
        if (bestResolution.pixelCount == maxSize.pixelCount) {
            bestResolution = findClosestResolution(list, maxSize, preferredAspectRatio, 0.13)
            if (bestResolution.pixelCount == maxSize.pixelCount) {
                bestResolution = list[0]
            }
        }

        return bestResolution
    }

    fun findClosestResolution(
        list: List<CameraSize>,
        preferred: CameraSize,
        optimalAspectRatio: Float,
        tolerance: Double,
    ): CameraSize {
        var best = preferred
        for (size in list) {
            val diff = abs(optimalAspectRatio - size.aspectRatio)
            // Only sizes with strictly fewer pixels than the current best replace it, so any size
            // of 9,000,000 pixels or more never qualifies.
            if ((best.pixelCount > size.pixelCount) && (diff < tolerance) && (size.width >= MIN_SIZE)) {
                best = size
            }
        }

        return best
    }

    companion object {
        private const val MIN_SIZE = 300
    }
}
