/*
 * A vertically scrolling column that measures each child with unbounded height, reports the child
 * heights, spacing and top padding to the ProductListState and to a callback, then stacks the
 * children from the top. Only the arrangement's spacing is used, so it sets the gap between
 * children but does not change where they start. The measure policy is remembered against all four
 * inputs, so passing a new callback lambda on each recomposition rebuilds it.
 */
package checkout3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

@Composable
internal fun ColumnWithChildrenMeasurement(
    modifier: Modifier = Modifier,
    scrollState: ProductListState,
    verticalArrangement: Arrangement.Vertical,
    contentPadding: PaddingValues = PaddingValues(),
    childrenHeightsUpdated: (totalHeight: Int, items: List<Int>, topContentPadding: Int, itemSpacing: Int) -> Unit,
    content: @Composable () -> Unit,
) {
    val measurePolicy = remember(scrollState, verticalArrangement, contentPadding, childrenHeightsUpdated) {
        object : MeasurePolicy {
            override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
                // Children may be as tall as they want; the column itself scrolls.
                val childConstraints = constraints.copy(minHeight = 0, maxHeight = Constraints.Infinity)
                val itemSpacing = verticalArrangement.spacing.roundToPx()
                val contentPaddingTop = contentPadding.calculateTopPadding().roundToPx()
                val contentPaddingBottom = contentPadding.calculateBottomPadding().roundToPx()
                val placeables = measurables.map { it.measure(childConstraints) }
                val itemHeights = placeables.map { it.height }
                scrollState.updateHeights(itemHeights, itemSpacing, contentPaddingTop)
                // For example, heights 100, 50 and 80 with spacing 8, top padding 16 and bottom
                // padding 24 give 230 + 16 + 2 × 8 + 24 = 286.
                val totalHeight =
                    itemHeights.sum() + contentPaddingTop + (placeables.size - 1) * itemSpacing + contentPaddingBottom
                childrenHeightsUpdated(totalHeight, itemHeights, contentPaddingTop, itemSpacing)
                val width = constraints.maxWidth
                val height = totalHeight
                return layout(width, height) {
                    var y = contentPaddingTop
                    // Every child except the last is followed by one spacing gap, which matches
                    // the (size - 1) gaps counted in totalHeight.
                    placeables.dropLast(1).forEach { placeable ->
                        placeable.place(0, y)
                        y += placeable.height + itemSpacing
                    }
                    // Requires at least one child, because last() throws on an empty list.
                    placeables.last().place(0, y)
                }
            }
        }
    }
    Layout(
        content = content,
        modifier = modifier.verticalScroll(scrollState.scrollState),
        measurePolicy = measurePolicy,
    )
}
