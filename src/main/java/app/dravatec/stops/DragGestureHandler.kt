package app.dravatec.stops

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import selvibex.DragController

/**
 * A [PointerInputEventHandler] implementation that handles drag gestures for a stop item.
 *
 * This class wraps the standard Compose drag gesture detection and delegates the gesture events
 * to specific handler classes (like [LongPressHandler], [DragEndHandler], [DragCancelHandler],
 * and [DragUpdateHandler]).
 */
internal class DragGestureHandler(
    private val hapticFeedback: HapticFeedback,
    private val onLongPress: () -> Unit,
    private val dragCallbackState: State<(Offset) -> Unit>,
    private val dragController: DragController,
    private val onDragEnd: () -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        invokeSuspend(this)
    }
    
    /**
     * Detects drag gestures after a long press.
     */
    private suspend fun invokeSuspend(scope: PointerInputScope) {
        // Suspends while the pointer input block is active and detects one gesture after another.
        // New handler objects are built on each call. Cancel and end both call onDragEnd, so
        // callers get the same notification either way.
        scope.detectDragGesturesAfterLongPress(
            onDragStart = LongPressHandler(hapticFeedback, onLongPress, dragCallbackState),
            onDragEnd = DragEndHandler(dragController, onDragEnd),
            onDragCancel = DragCancelHandler(dragController, onDragEnd),
            onDrag = DragUpdateHandler(dragController)
        )
    }
}
