/*
 * Compose placeholder boxes drawn with systemPlaceholder. The plain version sizes each axis to a
 * given Dp, or fills the parent when the size is null. The RowScope version takes a weighted share
 * of the row width instead of a fixed width.
 */
package ui.placeholder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.design.modifiers.systemPlaceholder
import theme3.AppTheme

@Composable
fun Placeholder(
    width: Dp? = null,
    height: Dp? = null,
    cornerRadius: Dp = 8.dp,
    color: Color = AppTheme.colors.placeholder.copy(alpha = 0.6f)
) {
    Box(
        modifier = Modifier
            .then(if (width != null) Modifier.width(width) else Modifier.fillMaxWidth())
            .then(if (height != null) Modifier.height(height) else Modifier.fillMaxHeight())
            .systemPlaceholder(
                cornerRadius = cornerRadius,
                color = color
            )
    )
}

@Composable
fun RowScope.Placeholder(
    height: Dp? = null,
    color: Color = AppTheme.colors.placeholder.copy(alpha = 0.6f)
) {
    Box(
        modifier = Modifier
            .weight(1f)
            .then(if (height != null) Modifier.height(height) else Modifier.fillMaxHeight())
            .systemPlaceholder(
                color = color
            )
    )
}
