/*
 * Sorts the sizes with ResolutionComparator against the megapixel limit and the requested aspect
 * ratio, then returns the lowest-cost one. Equal-cost sizes collapse to the first added, and an
 * empty list throws.
 */
package app.resolution

import camera.size.CameraSize
import camera.size.SizeStrategy
import java.util.TreeSet

class MegapixelLimitSelector(val maxMegapixels: Double) : BaseResolutionSelector(), SizeStrategy {

    override fun select(list: List<CameraSize>, resolution: CameraSize): CameraSize {
        val set = TreeSet<CameraSize>(ResolutionComparator(maxMegapixels, resolution.aspectRatio.toDouble()))
        set.addAll(list)
        return set.first()
    }
}
