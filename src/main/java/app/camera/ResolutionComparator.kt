/*
 * Orders camera sizes by a penalty score, lowest first, so a sorted set puts the best match for a
 * preferred size and megapixel target at the front. A score adds the raw aspect-ratio difference
 * to a term measuring how far the pixel count strays from the target. It then adds large
 * power-of-two penalties, chosen by the sign of that difference and by where the pixel ratio falls
 * against the two tolerances.
 */
package app.camera

import camera.size.CameraSize

class ResolutionComparator(
        private val preferred: CameraSize,
        megaPixels: Float,
        private val minSurfaceTolerance: Float,
        private val maxSurfaceTolerance: Float,
) : Comparator<CameraSize> {

    /**
     * The target is in pixels at 1024*1024 per megapixel; for example, 3f gives 3145728.
     */
    private val totalPixels: Float = megaPixels * 1024 * 1024

    override fun compare(a: CameraSize, b: CameraSize): Int {
        val score1 = score(a)
        val score2 = score(b)
        val scoreDiff = score1 - score2
        return when {
            scoreDiff > 0f -> 1
            scoreDiff < 0f -> -1
            else -> 0
        }
    }

    private fun score(resolution: CameraSize): Float {
        val mp = resolution.pixelCount
        val mpRatio = mp / totalPixels
        val ar = aspectDifference(resolution)
        // Below the target the term is 1 - ratio; at or above it, the term is the ratio itself.
        // For example, ratios of 0.5 and 2.0 score 0.5 and 2.0.
        val mpScore = if (mpRatio < 1f) (1 - mpRatio) else mpRatio
        val arScore = ar
        var score = 0f
        score += arScore
        score += mpScore
        val inBounds = isBelowMinTolerance(mpRatio)
        val outOfRange = isAboveMaxTolerance(mpRatio)
        // A smaller aspect ratio than preferred adds 16384, or 20480 when below
        // minSurfaceTolerance. A larger one adds 2048, or 8192 below the minimum. An equal one
        // adds 0, or 8192 below the minimum. Outside the below-minimum case, a ratio above
        // maxSurfaceTolerance adds 512 more. The += inside a branch is already counted in these
        // totals. For example, with a target of 3, min 2.4 and max 2.8, an equal-ratio 12 MP size
        // (ratio 4.0) scores 516, while a ratio of 2.5 scores 2.5.
        score = if (ar < 0) {
            if (inBounds) {
                score += (1 shl 14).toFloat()
                score + (1 shl 12)
            } else {
                (score + (1 shl 14))
                    .plus(if (outOfRange) 512 else 0)
            }
        } else if (ar > 0) {
            if (inBounds) {
                score += (1 shl 11).toFloat()
                score + ((1 shl 12) + (1 shl 11))
            } else {
                (score + (1 shl 11))
                    .plus(if (outOfRange) 512 else 0)
            }
        } else {
            if (inBounds) {
                score + (1 shl 13)
            } else {
                score.plus(if (outOfRange) 512 else 0)
            }
        }
        return score
    }

    private fun aspectDifference(resolution: CameraSize): Float {
        // Positive when the size's aspect ratio is larger than the preferred one, negative when
        // smaller.
        return resolution.aspectRatio - preferred.aspectRatio
    }

    private fun isBelowMinTolerance(mpRatio: Float): Boolean {
        return mpRatio < minSurfaceTolerance
    }

    private fun isAboveMaxTolerance(mpRatio: Float): Boolean {
        return mpRatio > maxSurfaceTolerance
    }
}
