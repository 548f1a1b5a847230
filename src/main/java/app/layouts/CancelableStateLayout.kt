/*
 * Stacks two children in one full-size layout: the caller's content on top, and below it a cancel
 * button panel that is given exactly the height the content leaves free. Both are placed at the
 * origin, so the content, placed second, draws over the panel. The panel is then shifted down by a
 * layer translation driven by offsetProvider, so it comes into view as the threshold's fraction
 * moves from the fraction argument toward 1.
 */
package app.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.design.buttons.TertiaryDestructiveButton
import theme3.ThemeAccess
import app.layouts.SliderState as FractionalThreshold

@Composable
fun CancelableStateLayout(
    modifier: Modifier = Modifier,
    // Subtracted from the height left for the cancel button
    bottomMargin: Int = 0,
    offsetProvider: () -> FractionalThreshold,
    fraction: Float = 0.7f,
    cancelButtonText: String,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    onCancelClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Keyed on bottomMargin because the policy captures it; other parameter changes reuse the same
    // policy.
    val measurePolicy = remember(bottomMargin) {
        object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                val contentMeasurable = measurables.first()
                // Content keeps its natural height (minHeight 0) even when the parent's
                // constraints are tight.
                val contentPlaceable = contentMeasurable.measure(constraints.copy(minHeight = 0))
                val cancelButtonMeasurable = measurables.last()
                // Min and max are equal, so the panel gets an exact height. For example, maxHeight
                // 800, content 500 and bottomMargin 40 give 260; a result below 0 is clamped to 0.
                val cancelButtonConstraints = constraints.copy(
                    minHeight = (constraints.maxHeight - contentPlaceable.height - bottomMargin).coerceAtLeast(0),
                    maxHeight = (constraints.maxHeight - contentPlaceable.height - bottomMargin).coerceAtLeast(0)
                )
                val cancelPlaceable = cancelButtonMeasurable.measure(cancelButtonConstraints)
                return layout(constraints.maxWidth, constraints.maxHeight) {
                    // Placement order sets drawing order, so the cancel panel is placed first and
                    // draws beneath the content.
                    cancelPlaceable.place(0, 0)
                    contentPlaceable.place(0, 0)
                }
            }
        }
    }

    Layout(
        content = {
            val separatorColor = ThemeAccess.colors.divider()
            content()
            Box(
                modifier =
                Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .graphicsLayer {
                        // The provider is called inside the layer block, so it is read when the
                        // layer is updated rather than during composition.
                        translateCancelButton(offsetProvider, fraction, this)
                    }
                    .background(ThemeAccess.colors.background())
                    .drawBehind {
                        // Drawn after the background, so the line shows over it.
                        drawSeparator(separatorColor, this)
                    }
                    .padding(8.dp)
            ) {
                TertiaryDestructiveButton(
                    modifier = Modifier.testTag("js_cancel_button"),
                    text = cancelButtonText,
                    onClick = onCancelClick,
                    enabled = enabled,
                    loading = isLoading,
                )
            }
        },
        modifier =
        modifier
            .fillMaxSize()
            .background(ThemeAccess.colors.background()),
        measurePolicy = measurePolicy
    )
}

private fun translateCancelButton(
    offsetProvider: () -> FractionalThreshold,
    fraction: Float,
    scope: GraphicsLayerScope,
) {
    val offset = offsetProvider()
    // The panel's starting shift before any fraction-based lift is applied.
    val visibleOffset = offset.indicatorOffset + offset.minVisibleHeight
    // With fraction 0.7, offset.fraction 0.85 and a height of 100: inverseLerp gives 0.5, so
    // translationY is visibleOffset - 50. At or below 0.7 there is no lift; at 1 the panel rises
    // by its full height.
    val translationY =
        visibleOffset - scope.size.height * offset.fraction.inverseLerp(
            start = fraction,
            stop = 1f
        )
    scope.translationY = translationY
}

private fun drawSeparator(
    separatorColor: Color,
    scope: DrawScope,
) {
    val dividerHeight = with(scope) { 1.dp.toPx() }
    // Centering the stroke at half its width keeps the whole 1dp line inside the top edge.
    val start = Offset(x = 0f, y = dividerHeight / 2f)
    val end = Offset(x = scope.size.width, y = dividerHeight / 2f)

    scope.drawLine(
        color = separatorColor,
        strokeWidth = dividerHeight,
        start = start,
        end = end
    )
}

internal fun Float.inverseLerp(start: Float, stop: Float): Float {
    // The exact matches return before the division, so start == stop never divides zero by zero.
    // Other values are mapped linearly and clamped to 0..1; for example, 0.85 between 0.7 and 1
    // gives 0.5.
    if (this == start) return 0f
    if (this == stop) return 1f
    return ((this - start) / (stop - start))
        .coerceIn(0f, 1f)
}
