/*
 * Picks the largest camera size whose aspect ratio is within 0.2 of the requested one, or the
 * largest size overall if none is.
 */
package app.camera

import camera.size.CameraSize
import camera.size.SizeChooser
import java.util.Collections

class AspectRatioSelector : SizeChooser {

    private val tolerance = 0.2f

    override fun select(list: MutableList<CameraSize>, resolution: CameraSize): CameraSize {
        // Sorts the caller's list in place, most pixels first, so the first match is the biggest.
        Collections.sort(list) { o1, o2 ->
            o2.pixelCount - o1.pixelCount
        }
        return list.firstOrNull {
            Math.abs(it.aspectRatio - resolution.aspectRatio) <= tolerance
        } ?: list[0]
    }

}
