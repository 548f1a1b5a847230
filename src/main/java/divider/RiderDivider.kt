package divider

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme3.AppTheme

/**
 * Dividers are horizontal lines that group content in lists and layouts.
 *
 * @param modifier - The modifier to apply to this layout.
 * @param color - Color of the divider line.
 * @param thickness - Thickness of the divider line, 1.dp is used here.
 * @param startIndent - The amount of space to indent the divider from the left.
 */
@Composable
fun RiderDivider(
    modifier: Modifier = Modifier,
    color: Color = AppTheme
        .colors
        .dividerColor(),
    thickness: Dp = 1.dp,
    startIndent: Dp = 0.dp,
) {
    // Pass-through to the Material divider, so the theme colour, 1.dp and zero-indent defaults
    // live in one place.
    Divider(
        modifier = modifier,
        color = color,
        thickness = thickness,
        startIndent = startIndent,
    )
}

/**
 * Thick dividers provide a horizontal line which marks the end of a section and the beginning of
 * another.
 *
 * @param modifier - The modifier to apply to this layout.
 * @param indentation - The amount of space to indent the divider from the left.
 */
@Composable
fun RiderThickDivider(
    modifier: Modifier = Modifier,
    indentation: Dp = 0.dp
) {
    // Callers can set only the indent here; the colour always comes from the thick-divider theme
    // entry and the thickness is fixed at 8.dp.
    RiderDivider(
        modifier = modifier,
        color = AppTheme.colors.thickDividerColor(),
        thickness = 8.dp,
        startIndent = indentation
    )
}
