/*
 * Lays out a main content area and a strip holding fixedContent, which is wrapped in a Box. The
 * strip is measured first at its natural height, and the first node that content emits gets
 * exactly the height that is left. Both are placed at the top-left, and the strip is then shifted
 * vertically in its graphics layer using the SliderState from offsetProvider.
 */
package app.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * content 占据减去 fixedContent 高度与 spacing 后的剩余高度，fixedContent 按 offsetProvider 平移
 */
@Composable
internal fun FixedBottomLayout(
    modifier: Modifier = Modifier, backgroundColor: Color = Color.Transparent,
    spacing: Int = 0,
    offsetProvider: () -> SliderState,
    translationFactor: Float = .7f,
    fixedContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    Layout(
        content = {
            content()

            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .graphicsLayer {
                        // The provider is read inside the graphicsLayer block, so reads of Compose
                        // state here can change translationY without a new measure pass.
                        applyOffsetTranslation(
                            offsetProvider,
                            translationFactor,
                            this
                        )
                    }) {
                fixedContent()
            }
        },
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor),
        measurePolicy = remember(spacing) {
            // The policy captures spacing, so remember is keyed on it and the policy is rebuilt
            // only when spacing changes.
            object : MeasurePolicy {
                override fun MeasureScope.measure(
                    measurables: List<Measurable>,
                    constraints: Constraints
                ): MeasureResult {

                    // The Box is emitted last in the content lambda, so last() is the strip, and
                    // minHeight 0 lets it keep its wrapped height.
                    val firstPlaceable =
                        measurables.last().measure(constraints.copy(minHeight = 0))

                    // For example, maxHeight 1000, a strip height of 200 and spacing 16 give 784.
                    // A negative result is clamped to 0 below.
                    val remainingHeight =
                        constraints.maxHeight - firstPlaceable.height - spacing

                    // Only the first node from content is measured and placed here, and equal min
                    // and max force exactly the remaining height.
                    val secondPlaceable =
                        measurables.first().measure(
                            constraints.copy(
                                minHeight = remainingHeight.coerceAtLeast(0),
                                maxHeight = remainingHeight.coerceAtLeast(0)
                            )
                        )
                    return layout(constraints.maxWidth, constraints.maxHeight) {
                        secondPlaceable.place(0, 0)
                        // The strip is placed after the content so it draws on top. Its visible
                        // position comes from translationY, not from this offset.
                        firstPlaceable.place(0, 0)
                    }
                }
            }
        }
    )
}

private fun applyOffsetTranslation(
    offsetProvider: () -> SliderState,
    translationFactor: Float,
    graphicsLayerScope: GraphicsLayerScope
) {
    val offset = offsetProvider()
    // For example, min 100, max 500 and current 300 give fraction 0.5 and indicatorOffset 200, so
    // the base shift is 300. From that is subtracted fraction.inverseLerp(translationFactor, 1f)
    // times the strip's own height.
    graphicsLayerScope.translationY = (offset.minVisibleHeight + offset.indicatorOffset) - offset.fraction.inverseLerp(
        translationFactor,
        1f
    ) * graphicsLayerScope.size.height
}
