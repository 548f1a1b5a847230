package app.design.modifiers

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme3.ThemeAccess

/**
 * Applies a system-themed border to a Compose [Modifier].
 *
 * This extension function adds a border to the current [Modifier] with customizable corner radius.
 * The border color is derived from the current [ThemeAccess.colors.border] to ensure consistency
 * with the app's design system.
 *
 * @param radius The corner radius of the border. Default: **8.dp**
 * @return A [Modifier] with the system-themed border applied.
 */
@Composable
internal fun Modifier.systemBorder(radius: Dp = 8.dp) =
    border(1.dp, ThemeAccess.colors.border, RoundedCornerShape(radius))
