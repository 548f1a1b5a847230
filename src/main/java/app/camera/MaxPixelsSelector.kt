/*
 * Chooses a camera size for a requested resolution. select hands off to selectBest, which first
 * narrows the offered sizes by aspect ratio and width, then keeps the one with the most pixels
 * under a megapixel cap. While filtering, it also logs every offered size under a capture tag.
 */
package app.camera

import app.logging4.Logger2
import app.logging4.Loggers
import camera.size.CameraSize
import camera.size.SizeStrategy
import java.util.Collections
import java.util.Locale

class MaxPixelsSelector(maxMegaPixels: Float) : SizeStrategy {

    /**
     * Each megapixel counts as 1024*1024 pixels, so 2f gives a cap of 2097152.
     */
    private val maxPixels: Int = (maxMegaPixels * 1024 * 1024).toInt()

    override fun select(list: List<CameraSize>, resolution: CameraSize): CameraSize {
        return selectBest(list, resolution)
    }

    private fun selectBest(previewSizes: List<CameraSize>, preferred: CameraSize): CameraSize {
        val sizesByWidthTest = filterByAspectRatio(previewSizes, preferred.aspectRatio)
        return pickLargest(sizesByWidthTest)
    }

    private fun pickLargest(sizesByWidthTest: List<CameraSize>): CameraSize {
        // The fold starts from CameraSize.unit() and moves to a size only if it is at most the cap
        // and larger than the best so far. If every candidate is over the cap, the unit size is
        // returned.
        return sizesByWidthTest.fold(CameraSize.unit()) { acc, value ->
            val pixelCount = value.pixelCount
            when {
                pixelCount > maxPixels -> acc
                acc.pixelCount < pixelCount -> value
                else -> acc
            }
        }
    }

    private fun filterByAspectRatio(sizes: List<CameraSize>,
                                    optimalAspectRatio: Float,): List<CameraSize> {
        var availableSizes = ""

        val result = mutableListOf<CameraSize>()
        // Sorts the caller's list in place, most pixels first.
        Collections.sort(
            sizes
        ) { o1, o2 ->
            o2.pixelCount - o1.pixelCount
        }
        for (element in sizes) {
            val deltaAspectRatio: Float = Math.abs(optimalAspectRatio - element.aspectRatio)
            // Builds a log string such as 1920x1080;1280x720; listing every offered size.
            availableSizes += String.format(Locale.ROOT, "%dx%d;", element.width, element.height)
            // A size passes when its aspect ratio is within 0.005 of the preferred one and it is
            // at least 1200 wide.
            if (deltaAspectRatio < 0.005f && element.width >= 1200) {
                result.add(element)
            }
        }
        Loggers.logTag(Logger2.LogTag.CAPTURE_AVAILABLE_SIZES, availableSizes)
        // Fallbacks apply in order: if nothing passes both tests, keep every size at least 1200
        // wide; if none is that wide, keep all sizes. The result is empty only for empty input.
        if (result.isEmpty()) {
            val thresholdWidth = sizes.filter {
                it.width >= 1200
            }
            result.addAll(thresholdWidth)
        }
        if (result.isEmpty()) {
            result.addAll(sizes)
        }
        return result
    }

}
