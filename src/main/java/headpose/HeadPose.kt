package headpose

import com.google.mlkit.vision.face.Face
import com.talbetro.vdphotoselfiecapture.api.model.Action
import facedetection.HeadPoseState
import kotlin.math.abs
import kotlin.math.max

// Head angles in degrees: within CENTER_LIMIT on both axes the head is centered; a turn reaches
// the side at HORIZONTAL_LIMIT (yaw) or VERTICAL_LIMIT (pitch). Between the two is the dead zone.
private const val CENTER_LIMIT = 10f
private const val HORIZONTAL_LIMIT = 30f
private const val VERTICAL_LIMIT = 20f

/**
 * The head pose of [face] (null when no face was found) and its progress toward [targetPosition].
 */
fun buildState(face: Face?, actionStatus: Action.ActionStatus, targetPosition: HeadPoseState.Orientation): HeadPoseState {
    if (face == null) {
        return HeadPoseState(HeadPoseState.Orientation.ERROR_UNKNOWN, 0)
    }
    val yaw = face.headEulerAngleY
    val pitch = face.headEulerAngleX
    return HeadPoseState(orientationOf(yaw, pitch), progressOf(yaw, pitch, actionStatus, targetPosition))
}

private fun orientationOf(yaw: Float, pitch: Float): HeadPoseState.Orientation {
    if (abs(yaw) <= CENTER_LIMIT && abs(pitch) <= CENTER_LIMIT) {
        return HeadPoseState.Orientation.CENTER_CENTER
    }
    if (abs(yaw) >= HORIZONTAL_LIMIT && abs(yaw) / HORIZONTAL_LIMIT >= abs(pitch) / VERTICAL_LIMIT) {
        return if (yaw > 0) HeadPoseState.Orientation.CENTER_LEFT else HeadPoseState.Orientation.CENTER_RIGHT
    }
    if (abs(pitch) >= VERTICAL_LIMIT) {
        return if (pitch > 0) HeadPoseState.Orientation.TOP_CENTER else HeadPoseState.Orientation.BOTTOM_CENTER
    }
    return HeadPoseState.Orientation.DEAD_ZONE
}

private fun progressOf(
    yaw: Float,
    pitch: Float,
    actionStatus: Action.ActionStatus,
    targetPosition: HeadPoseState.Orientation
): Int {
    val fraction = when (targetPosition) {
        HeadPoseState.Orientation.CENTER_LEFT -> yaw / HORIZONTAL_LIMIT
        HeadPoseState.Orientation.CENTER_RIGHT -> -yaw / HORIZONTAL_LIMIT
        HeadPoseState.Orientation.TOP_CENTER -> pitch / VERTICAL_LIMIT
        HeadPoseState.Orientation.BOTTOM_CENTER -> -pitch / VERTICAL_LIMIT
        HeadPoseState.Orientation.CENTER_CENTER -> {
            // While returning, only the axis of the movement just made counts.
            val horizontal = (abs(yaw) - CENTER_LIMIT) / (HORIZONTAL_LIMIT - CENTER_LIMIT)
            val vertical = (abs(pitch) - CENTER_LIMIT) / (VERTICAL_LIMIT - CENTER_LIMIT)
            val offset = when (actionStatus) {
                Action.ActionStatus.RETURNING_TO_CENTER_HORIZONTAL_LEFT,
                Action.ActionStatus.RETURNING_TO_CENTER_HORIZONTAL_RIGHT -> horizontal
                Action.ActionStatus.RETURNING_TO_CENTER_VERTICAL_TOP,
                Action.ActionStatus.RETURNING_TO_CENTER_VERTICAL_BOTTOM -> vertical
                Action.ActionStatus.REACHING_POSITION -> max(horizontal, vertical)
            }
            1f - offset
        }
        else -> 0f
    }
    return (fraction.coerceIn(0f, 1f) * 100).toInt()
}
