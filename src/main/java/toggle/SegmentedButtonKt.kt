/*
 * Draws a horizontal radio-style group of text segments with a sliding outline around the chosen
 * one. SegmentedButtonRow paints a filled, outlined rounded background, lays out one
 * SegmentedButton per item with equal weight, and draws a second outline whose x position follows
 * an animated fraction of the selected index. Clicks only report the tapped index through
 * onIndexChanged, so the caller must pass the new index back as selectedIndex for the selection
 * and outline to move.
 */
package toggle

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import theme4.AppTheme
import kotlinx.collections.immutable.ImmutableList


@Composable
fun SegmentedButton(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 8.dp,
    text: String,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {

    val shape = RoundedCornerShape(cornerRadius)
    val textColor by animateColorAsState(
        targetValue = when {
            // Disabled is checked first, so a disabled segment gets the faded disabled color even
            // when it is selected.
            !enabled -> AppTheme.colors.disabledContent.copy(alpha = 0.5f)
            !selected -> AppTheme.colors.textUnselected
            else -> AppTheme.colors.textSelected
        },
        animationSpec = tween(durationMillis = 250),
        label = "textColor"
    )

    val indication = ripple(color = AppTheme.colors.ripple)
    // Remembered so the same interaction source, and its pressed state, survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // Clipping comes before selectable so the ripple stays inside the rounded shape.
    val selectable = modifier
        .clip(shape)
        .selectable(
            selected = selected,
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            role = Role.RadioButton,
            onClick = onClick
        )

    // The text does not draw the selected outline itself; the row draws it.
    Text(
        modifier = selectable
            .padding(vertical = 8.dp),
        text = text,
        color = textColor,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.button
    )
}

@Composable
fun SegmentedButtonRow(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    cornerRadius: Dp = 8.dp,
    outerCornerRadius: Dp = 8.dp,
    items: ImmutableList<String>,
    selectedIndex: Int,
    enabled: Boolean = true,
    onIndexChanged: (Int) -> Unit,
) {
    // Used as the fill of the whole row, drawn under the segments.
    val borderColor: Color = AppTheme.colors.segmentBackground
    val emptySegmentBorder: Color = AppTheme.colors.segmentBorder
    val selectedSegmentBorder: Color =
        if (enabled) AppTheme.colors.segmentSelectedBorder else AppTheme.colors.disabledContent.copy(alpha = 0.5f)

    // Kept as State rather than delegated, so it is read inside the draw lambda and the animation
    // only redraws. The target is index over count, e.g. index 2 of 3 items gives about 0.667.
    val selectedPercentage: State<Float> = animateFloatAsState(
        targetValue = selectedIndex.toFloat() / items.size,
        label = ""
    )

    Row(
        modifier = modifier
            .semantics(mergeDescendants = false) {
                // Disabled semantics are added only when the row is disabled, so accessibility
                // services see the whole group as disabled.
                if (!enabled) this.disabled()
            }
            .fillMaxWidth()
            .clip(RoundedCornerShape(outerCornerRadius))
            .drawBehind {
                // Runs on the clipped row before contentPadding, so the fill and outline cover the
                // full row.
                drawRoundRect(
                    color = borderColor,
                    cornerRadius = CornerRadius(outerCornerRadius.toPx(), outerCornerRadius.toPx())
                )

                drawRoundRect(
                    color = emptySegmentBorder,
                    cornerRadius = CornerRadius(
                        outerCornerRadius.toPx(),
                        outerCornerRadius.toPx()
                    ),
                    style = Stroke(width = 2.dp.toPx())
                )
            }
            .padding(contentPadding)
            .drawBehind {
                // Outline of the selected segment, moved by the animated fraction
                val padding: Float = 1.dp.toPx()
                // Equal segment width, matching the equal weights given to the buttons, inset by
                // the padding on both sides.
                val width: Float = ((size.width / items.size) - (2 * padding))
                val height: Float = (size.height - (2 * padding))
                val maxWidth: Float = size.width - (2 * padding)

                // Example with a 300 px padded width, 3 px padding and index 2 of 3: maxWidth is
                // 294, so x is 294 × 0.667 + 3 ≈ 199 and width is 94, which covers the third
                // segment.
                drawRoundRect(
                    color = selectedSegmentBorder,
                    topLeft = Offset(maxWidth * selectedPercentage.value + padding, padding),
                    size = Size(width, height),
                    cornerRadius = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx()),
                    style = Stroke(width = 2.dp.toPx())
                )
            },
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each button's selected flag and click index come from its position in items.
        items.forEachIndexed { index, text ->
            SegmentedButton(
                modifier = Modifier.weight(1f),
                cornerRadius = cornerRadius,
                text = text,
                selected = index == selectedIndex,
                enabled = enabled,
                onClick = { onIndexChanged(index) }
            )
        }
    }
}
