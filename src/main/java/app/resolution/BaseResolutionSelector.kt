/*
 * Shared helper that returns the fixed 1280x720 size only when the list contains an equal size,
 * and null otherwise.
 */
package app.resolution

import camera.size.CameraSize
import camera.size.SizeSelector

abstract class BaseResolutionSelector : SizeSelector {
    val defaultResolution = CameraSize.of(1280, 720)

    fun findDefaultResolution(list: List<CameraSize>): CameraSize? {
        return if (list.contains(defaultResolution)) {
            defaultResolution
        } else null
    }
}
