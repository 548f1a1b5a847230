/*
 * Wraps a caller's modifier with the theme's brand shadow at 8dp; the object holds no state.
 */
package app.dravatec.stops

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cydaza.design.system.modifiers.brandShadow
import theme.AppTheme

internal object StopsPaddingModifier {

    @Composable
    fun applyPadding(modifier: Modifier): Modifier = modifier.brandShadow(
        AppTheme.shadows.brand,
        8.dp,
    )
}
