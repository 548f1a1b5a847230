package app.resolution

import camera.size.CameraSize

class ResolutionComparator(targetMegaPixels: Double, val targetAspectRatio: Double) : Comparator<CameraSize> {
    /**
     * Megapixels use 1024*1024, so 2.0 gives 2,097,152 pixels.
     */
    val targetPixelCount: Double = targetMegaPixels * 1024.0 * 1024.0

    // Lower is better: sizes below the target pixel count rank last, sizes above it after exact
    // matches, and a smaller aspect ratio than the target costs more than a larger one.
    fun weightedCost(resolution: CameraSize): Double {
        val cost = resolution.pixelCount / targetPixelCount
        val diff = resolution.aspectRatio - targetAspectRatio
        return when {
            cost < 1.00 -> {
                // Sizes under the target cost at least 16000, so any size with cost up to about
                // 12000 above the target beats them.
                1.00 - cost + 0.0 + 16000.0 + if (diff < 0.00) 2000.0 else if (diff > 0.00) 1000.0 else 0.0
            }

            cost > 1.00 -> {
                cost + 2000.0 + if (diff < 0.00) 2000.0 else if (diff > 0.00) 1000.0 else 0.0
            }

            else -> cost
        }
    }

    override fun compare(s1: CameraSize, s2: CameraSize): Int {
        val cost1 = weightedCost(s1)
        val cost2 = weightedCost(s2)
        val difference = cost1 - cost2
        // Equal costs return 0, which TreeSet treats as duplicates.
        if (difference > 0.0) return 1
        return if (difference < 0.0) -1 else 0
    }
}
