/*
 * Draws a reorder handle: a 48dp icon whose pointer input detects a drag that starts after a long
 * press and passes it to the DragController. drawDragHandle remembers one DragGestureHandler built
 * from the five constructor values, attaches it with pointerInput, then draws the drag icon tinted
 * with the theme icon color.
 */
package app.dravatec.stops

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import selvibex.DragController
import theme.AppTheme

/**
 * The drag handle icon displayed next to stop items allowing reordering.
 *
 * Encapsulates the modifier chain, drag gesture handling, and icon rendering,
 * similar to how [ClearButtonContent] wraps the clear button.
 */
internal class DragHandleIcon(
    private val hapticFeedback: HapticFeedback,
    private val dragCallbackState: State<(Offset) -> Unit>,
    private val onLongPress: () -> Unit,
    private val dragController: DragController,
    private val onDragEnd: () -> Unit
) {

    @Composable
    fun drawDragHandle(scope: AnimatedVisibilityScope) {
        val baseModifier = Modifier.size(48.dp)

        // Keyed on all five inputs, so the handler is rebuilt only when one of them changes, for
        // example a new onDragEnd lambda.
        val gestureHandlerRemembered = remember(
            hapticFeedback, dragCallbackState, onLongPress, dragController, onDragEnd
        ) {
            DragGestureHandler(
                hapticFeedback = hapticFeedback,
                onLongPress = onLongPress,
                dragCallbackState = dragCallbackState,
                dragController = dragController,
                onDragEnd = onDragEnd
            )
        }

        // Padding comes after pointerInput, so touches register across the full 48dp while the
        // icon draws inside 32dp (48 minus 8 on each side).
        val gestureModifier = baseModifier.pointerInput(Unit, gestureHandlerRemembered).padding(8.dp)

        Icon(
            painter = painterResource(R.drawable.ic_drag_24),
            contentDescription = null,
            modifier = gestureModifier,
            tint = AppTheme.colors.icon
        )
    }
}
