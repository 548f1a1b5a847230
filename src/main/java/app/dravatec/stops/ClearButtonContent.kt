package app.dravatec.stops

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/**
 * The clear button displayed inside the AnimatedVisibility block during a drag operation.
 */
internal class ClearButtonContent(
    private val onClear: () -> Unit,
) {

    @Composable
    fun drawClearButton(scope: AnimatedVisibilityScope) {
        // SelviBexRow shows this only while isDraggingState is true; onClear is the
        // click action.
        MapButton(onClick = onClear)
    }
}
