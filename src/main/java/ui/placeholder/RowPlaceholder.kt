package ui.placeholder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * The row placeholder, taking an equal share of the row's width; some screens name its height
 * small.
 */
@Composable
fun RowScope.RowPlaceholder(height: Dp? = null, small: Dp? = null) = Placeholder(height = height ?: small)
