package sliderlayout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import app.layouts.SliderState

/**
 * Slider sheet with a footer pinned to the bottom edge of the part of the sheet that is visible.
 * The content gets the height the slider can reach (the full height less [topOffset]); the footer
 * is placed over it and moved down to the visible edge read from [metrics].
 */
@Composable
fun SliderLayout(
    modifier: Modifier = Modifier,
    topOffset: Int,
    metrics: () -> SliderState,
    footer: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Layout(
        content = {
            Box(modifier = Modifier.fillMaxWidth()) { content() }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .graphicsLayer {
                        // Read in the graphics layer, so a slider move only moves the footer and
                        // causes no remeasure.
                        translationY = footerOffset(metrics(), size.height)
                    }
            ) { footer() }
        },
        modifier = modifier.fillMaxSize(),
    ) { measurables, constraints ->
        val reachableHeight = (constraints.maxHeight - topOffset).coerceAtLeast(0)
        val contentPlaceable = measurables.first().measure(
            constraints.copy(minHeight = 0, maxHeight = reachableHeight)
        )
        val footerPlaceable = measurables.last().measure(constraints.copy(minHeight = 0))
        layout(constraints.maxWidth, constraints.maxHeight) {
            contentPlaceable.place(0, 0)
            // Placed after the content, so the footer draws over it.
            footerPlaceable.place(0, 0)
        }
    }
}

/**
 * The footer's bottom sits on the visible edge, which never goes past the highest stop. For
 * example, 900 px visible (max 1800) and a 120 px footer give 780.
 */
private fun footerOffset(metrics: SliderState, footerHeight: Float): Float {
    val visibleEdge = metrics.currentVisibleHeight.coerceAtMost(metrics.maxVisibleHeight.toFloat())
    return (visibleEdge - footerHeight).coerceAtLeast(0f)
}
