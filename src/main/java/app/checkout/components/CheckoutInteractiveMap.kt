/*
 * Wraps the rider map so callers learn when the camera starts and stops moving: a touch down
 * reports true, and the camera's isMoving flag turning false reports false. Both paths call the
 * callback through one shared updated-state holder.
 */
package app.checkout.components

import android.view.MotionEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import app.map2.BaseRiderMap as RiderMap
import com.google.maps.android.compose.CameraPositionState

@Composable
fun CheckoutInteractiveMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberSaveable(
        saver = CameraPositionState.Saver,
    ) { CameraPositionState() },
    onMovingChanged: (Boolean) -> Unit = {},
    content: @Composable (() -> Unit)? = null,
) {
    // Holding the callback in updated state lets the effect and the touch filter, which capture it
    // once, always call the newest lambda without restarting.
    val moveListener = rememberUpdatedState(onMovingChanged)

    // Keyed on isMoving, this reruns on each flip but only reports the stop, since the start comes
    // from touch.
    LaunchedEffect(cameraPositionState.isMoving) {
        if (!cameraPositionState.isMoving) {
            moveListener.value(false)
        }
    }

    RiderMap(
        // Reports the start of a movement on touch down without consuming the event
        modifier = modifier.pointerInteropFilter { event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                moveListener.value(true)
            }
            false
        },
        cameraPositionState = cameraPositionState,
        isZoomEnabled = true,
        content = content,
    )
}
