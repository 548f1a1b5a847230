/*
 * Derives a camera size from a target width while keeping the source aspect ratio.
 */
package app.camera4

import camera.size.CameraSize

object ResolutionUtils {
  @JvmStatic
  fun fitResolution(
    desiredWidth: Int,
    resolution: CameraSize,
    isLandscapeOrientation: Boolean,
  ): CameraSize {
    if (desiredWidth == 0) return resolution
    // For a 1920x1080 source and desiredWidth 640, 1080*640/1920 = 360, so portrait gives 640x360
    // and landscape gives 360x640. The integer division truncates any remainder.
    val heightTimesDesiredWidth = resolution.height * desiredWidth
    val sourceWidth = resolution.width
    return if (isLandscapeOrientation) {
      CameraSize.of(heightTimesDesiredWidth / sourceWidth, desiredWidth)
    } else {
      CameraSize.of(desiredWidth, heightTimesDesiredWidth / sourceWidth)
    }
  }
}
