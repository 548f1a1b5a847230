package facedetection

/**
 * Where the head points in one frame, and how far (0..100) it has gone toward the position the
 * challenge asks for.
 */
class HeadPoseState(val orientation: Orientation, var progress: Int) {

    enum class Orientation {
        CENTER_CENTER,
        CENTER_LEFT,
        CENTER_RIGHT,
        TOP_CENTER,
        BOTTOM_CENTER,
        DEAD_ZONE,
        ERROR_UNKNOWN
    }

    fun orientationAsString(): String = orientation.name
}
