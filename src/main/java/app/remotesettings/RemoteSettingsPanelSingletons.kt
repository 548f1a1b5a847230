/*
 * Holds a composable lambda that draws an "Overridden" label inside an AnimatedVisibilityScope.
 */
package app.remotesettings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme4.AppThemeAccess

internal object RemoteSettingsPanelSingletons {
    /**
     * The lambda is created once as an object property, so every caller shares the same instance.
     */
    val lambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            "Overridden",
            modifier = Modifier.padding(bottom = 4.dp),
            color = AppThemeAccess.colors.textPrimary,
            style = AppThemeAccess.typography.body
        )
    }
}
